/*
 * Runs a chat-channel plugin: players join one of nine private chat channels through a menu and
 * leave them with a command. onEnable fills in missing config defaults, the swap-hands handler
 * builds a nine-slot menu from that config, and the click handler moves the clicking player into
 * the chosen channel's list. The chat handler then reads those same lists to send a message only
 * to members of the sender's channel. /global and joining the server clear the player from every
 * list. The config section Channels.ChannelN, for N from 1 to 9, maps to list channelN and to menu
 * slot N-1 throughout.
 */
package me.ElnoDex.ChannelsProject;

import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

    /**
     * Members of channel 1; channel2 through channel9 hold the other channels the same way. The
     * click handler, /global and the join handler keep each player in at most one list. The chat
     * handler reads these lists on the asynchronous chat thread while clicks and commands change
     * them on the server thread. CopyOnWriteArrayList iterators walk a snapshot, so a change made
     * during a broadcast neither throws nor alters that broadcast.
     */
    CopyOnWriteArrayList<Player> channel1 = new CopyOnWriteArrayList<Player>();
    CopyOnWriteArrayList<Player> channel2 = new CopyOnWriteArrayList<Player>();
    CopyOnWriteArrayList<Player> channel3 = new CopyOnWriteArrayList<Player>();
    CopyOnWriteArrayList<Player> channel4 = new CopyOnWriteArrayList<Player>();
    CopyOnWriteArrayList<Player> channel5 = new CopyOnWriteArrayList<Player>();
    CopyOnWriteArrayList<Player> channel6 = new CopyOnWriteArrayList<Player>();
    CopyOnWriteArrayList<Player> channel7 = new CopyOnWriteArrayList<Player>();
    CopyOnWriteArrayList<Player> channel8 = new CopyOnWriteArrayList<Player>();
    CopyOnWriteArrayList<Player> channel9 = new CopyOnWriteArrayList<Player>();


    @Override
    public void onEnable() {
        // Registering listeners first makes the menu, chat, click and join handlers active as soon
        // as the plugin is enabled.
        Bukkit.getPluginManager().registerEvents(this, this);
        // Each key is written only when it is absent, so values an admin has edited survive a
        // restart. A fresh config gets the names &7Name1 to &7Name9, whose & is later turned into
        // the § colour prefix, and STAINED_GLASS_PANE as every menu icon.
        if (!(this.getConfig().contains("Channels.Channel1.Name"))) {
            this.getConfig().set("Channels.Channel1.Name","&7Name1");
        }
        // Material values are looked up with Material.getMaterial when the menu is built, so they
        // must be Material enum names known to the server, such as STAINED_GLASS_PANE or BARRIER.
        if (!this.getConfig().contains("Channels.Channel1.Material")) {
            this.getConfig().set("Channels.Channel1.Material","STAINED_GLASS_PANE");
        }
        if (!this.getConfig().contains("Channels.Channel2.Name".replace("&","§"))) {
            this.getConfig().set("Channels.Channel2.Name","&7Name2");
        }
        if (!this.getConfig().contains("Channels.Channel2.Material")) {
            this.getConfig().set("Channels.Channel2.Material","STAINED_GLASS_PANE");
        }
        if (!this.getConfig().contains("Channels.Channel3.Name".replace("&","§"))) {
            this.getConfig().set("Channels.Channel3.Name","&7Name3");
        }
        if (!this.getConfig().contains("Channels.Channel3.Material")) {
            this.getConfig().set("Channels.Channel3.Material","STAINED_GLASS_PANE");
        }
        if (!this.getConfig().contains("Channels.Channel4.Name".replace("&","§"))) {
            this.getConfig().set("Channels.Channel4.Name","&7Name4");
        }
        if (!this.getConfig().contains("Channels.Channel4.Material")) {
            this.getConfig().set("Channels.Channel4.Material","STAINED_GLASS_PANE");
        }
        if (!this.getConfig().contains("Channels.Channel5.Name".replace("&","§"))) {
            this.getConfig().set("Channels.Channel5.Name","&7Name5");
        }
        if (!this.getConfig().contains("Channels.Channel5.Material")) {
            this.getConfig().set("Channels.Channel5.Material","STAINED_GLASS_PANE");
        }
        if (!this.getConfig().contains("Channels.Channel6.Name".replace("&","§"))) {
            this.getConfig().set("Channels.Channel6.Name","&7Name6");
        }
        if (!this.getConfig().contains("Channels.Channel6.Material")) {
            this.getConfig().set("Channels.Channel6.Material","STAINED_GLASS_PANE");
        }
        if (!this.getConfig().contains("Channels.Channel7.Name".replace("&","§"))) {
            this.getConfig().set("Channels.Channel7.Name","&7Name7");
        }
        if (!this.getConfig().contains("Channels.Channel7.Material")) {
            this.getConfig().set("Channels.Channel7.Material","STAINED_GLASS_PANE");
        }
        if (!this.getConfig().contains("Channels.Channel8.Name".replace("&","§"))) {
            this.getConfig().set("Channels.Channel8.Name","&7Name8");
        }
        if (!this.getConfig().contains("Channels.Channel8.Material")) {
            this.getConfig().set("Channels.Channel8.Material","STAINED_GLASS_PANE");
        }
        if (!this.getConfig().contains("Channels.Channel9.Name".replace("&","§"))) {
            this.getConfig().set("Channels.Channel9.Name","&7Name9");
        }
        if (!this.getConfig().contains("Channels.Channel9.Material")) {
            this.getConfig().set("Channels.Channel9.Material","STAINED_GLASS_PANE");
        }
        // Writes the filled-in defaults to the plugin's config.yml so they appear in the file for
        // editing; set alone changes only the in-memory configuration.
        this.saveConfig();
        // Startup banner printed to the server log; it has no effect on channel behaviour.
        Bukkit.getLogger().info("=====================");
        Bukkit.getLogger().info("                     ");
        Bukkit.getLogger().info("   Author:SampleDev  ");
        Bukkit.getLogger().info("    Name:Channels    ");
        Bukkit.getLogger().info("     Version:2.0     ");
        Bukkit.getLogger().info("                     ");
        Bukkit.getLogger().info("=====================");
        super.onEnable();
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label,
                             String[] args) {
        // Only players can belong to a channel, so console and other non-player senders get false,
        // which makes Bukkit reply with the command's usage text.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;
        // label is the command name as typed, so both commands share this method and are told
        // apart here; the comparison ignores case, so /CHANNELS also matches.
        if (label.equalsIgnoreCase("Channels")) {
            p.sendMessage("§8========§3Channels§8========");
            p.sendMessage("§7You can edit everything in the config");
            p.sendMessage("§7To remove a channel set its Material to BARRIER");
            p.sendMessage("§7And set its name to ' '");
            p.sendMessage("§7to open the channel menu use F");
            p.sendMessage("§7if you wanna go to global use /global");

        }
        // Leaving every list is what makes a player global: the chat handler only intercepts
        // messages from list members, so this player's chat falls back to the server's normal
        // broadcast. remove on a list that lacks the player just returns false.
        if (label.equalsIgnoreCase("global")) {
            channel1.remove(p);
            channel2.remove(p);
            channel3.remove(p);
            channel4.remove(p);
            channel5.remove(p);
            channel6.remove(p);
            channel7.remove(p);
            channel8.remove(p);
            channel9.remove(p);
            p.sendMessage("§7[§4Channels§7] §6You have been placed in channel §3Global");
        }



        // Returning true for every player stops Bukkit from printing usage text, including for
        // labels that match neither branch.
        return true;
    }
    /**
     * Pressing the swap-hands key, F by default, opens the channel menu instead of swapping the
     * held items.
     */
    @EventHandler
    public void f(PlayerSwapHandItemsEvent e) {
        Player p = e.getPlayer();
        // Nine slots, one per channel. The title must equal the string invclickevent compares
        // against, or clicks in this menu will not be recognised as channel choices.
        Inventory inv = Bukkit.createInventory(null,9, "§7§lChannels");
        // A channel whose Material is BARRIER is shown as a barrier named with a single space,
        // which is how the config hides a channel; any other Material is shown with its configured
        // name. For example, setting Channel3.Material to BARRIER puts an unnamed barrier in slot
        // 2, and the click handler then refuses to join channel 3.
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel1.Material")))) {
            inv.setItem(0,createitem(this.getConfig().getString("Channels.Channel1.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel1.Material").replace("&","§"))));
        } else {
            inv.setItem(0,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel1.Material").replace("&","§"))));
        }
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel2.Material")))) {
            inv.setItem(1,createitem(this.getConfig().getString("Channels.Channel2.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel2.Material").replace("&","§"))));
        } else {
            inv.setItem(1,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel2.Material").replace("&","§"))));
        }
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel3.Material")))) {
            inv.setItem(2,createitem(this.getConfig().getString("Channels.Channel3.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel3.Material").replace("&","§"))));
        } else {
            inv.setItem(2,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel3.Material").replace("&","§"))));
        }
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel4.Material")))) {
            inv.setItem(3,createitem(this.getConfig().getString("Channels.Channel4.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel4.Material").replace("&","§"))));
        } else {
            inv.setItem(3,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel4.Material").replace("&","§"))));
        }
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel5.Material")))) {
            inv.setItem(4,createitem(this.getConfig().getString("Channels.Channel5.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel5.Material").replace("&","§"))));
        } else {
            inv.setItem(4,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel5.Material").replace("&","§"))));
        }
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel6.Material")))) {
            inv.setItem(5,createitem(this.getConfig().getString("Channels.Channel6.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel6.Material").replace("&","§"))));
        } else {
            inv.setItem(5,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel6.Material").replace("&","§"))));
        }
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel7.Material")))) {
            inv.setItem(6,createitem(this.getConfig().getString("Channels.Channel7.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel7.Material").replace("&","§"))));
        } else {
            inv.setItem(6,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel7.Material").replace("&","§"))));
        }
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel8.Material")))) {
            inv.setItem(7,createitem(this.getConfig().getString("Channels.Channel8.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel8.Material").replace("&","§"))));
        } else {
            inv.setItem(7,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel8.Material").replace("&","§"))));
        }
        if (!("BARRIER".equals(this.getConfig().getString("Channels.Channel9.Material")))) {
            inv.setItem(8,createitem(this.getConfig().getString("Channels.Channel9.Name").replace("&","§"),Material.getMaterial(this.getConfig().getString("Channels.Channel9.Material").replace("&","§"))));
        } else {
            inv.setItem(8,createitem(" ",Material.getMaterial(this.getConfig().getString("Channels.Channel9.Material").replace("&","§"))));
        }
        // Because the menu is rebuilt on every key press, it always reflects the current in-memory
        // config.
        p.openInventory(inv);
        // Cancelling leaves the main-hand and off-hand items where they were, since the key press
        // is used only to open the menu.
        e.setCancelled(true);
    }
    /**
     * If the sender is in channel N, the normal broadcast is cancelled and the message is sent
     * directly to each member of channel N. Chat from players in no list stays uncancelled and
     * goes out through the server's usual chat.
     */
    @EventHandler
    public void Chat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        // Names are read and converted from & to § on every message, so channel tags follow the
        // current config.
        String Channel1naam = this.getConfig().getString("Channels.Channel1.Name").replace("&","§");
        String Channel2naam = this.getConfig().getString("Channels.Channel2.Name").replace("&","§");
        String Channel3naam = this.getConfig().getString("Channels.Channel3.Name").replace("&","§");
        String Channel4naam = this.getConfig().getString("Channels.Channel4.Name").replace("&","§");
        String Channel5naam = this.getConfig().getString("Channels.Channel5.Name").replace("&","§");
        String Channel6naam = this.getConfig().getString("Channels.Channel6.Name").replace("&","§");
        String Channel7naam = this.getConfig().getString("Channels.Channel7.Name").replace("&","§");
        String Channel8naam = this.getConfig().getString("Channels.Channel8.Name").replace("&","§");
        String Channel9naam = this.getConfig().getString("Channels.Channel9.Name").replace("&","§");
        // The nine checks are separate ifs, but since each player sits in at most one list, only
        // one of them can match for a given sender.
        if (channel1.contains(p)) {
            e.setCancelled(true);
            // The sender is a member too, so they receive their own line along with everyone else
            // in the channel.
            for (Player all : channel1) {
                // With the default name &7Name1 and the message hello, members see §7[§7Name1§7]§f
                // <player>§8»§7 hello. That is a grey bracketed channel tag, the sender's name in
                // white, a dark-grey » and the text in grey.
                all.sendMessage("§7[" + Channel1naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
        }
        if (channel2.contains(p)) {
            e.setCancelled(true);
            for (Player all : channel2) {
                all.sendMessage("§7[" + Channel2naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
        }
        if (channel3.contains(p)) {
            e.setCancelled(true);
            for (Player all : channel3) {
                all.sendMessage("§7[" + Channel3naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
        }
        if (channel4.contains(p)) {
            e.setCancelled(true);
            for (Player all : channel4) {
                all.sendMessage("§7[" + Channel4naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
        }
        if (channel5.contains(p)) {
            e.setCancelled(true);
            for (Player all : channel5) {
                all.sendMessage("§7[" + Channel5naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
        }
        if (channel6.contains(p)) {
            e.setCancelled(true);
            for (Player all : channel6) {
                all.sendMessage("§7[" + Channel6naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
        }
        if (channel7.contains(p)) {
            e.setCancelled(true);
            for (Player all : channel7) {
                all.sendMessage("§7[" + Channel7naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
        }
        if (channel8.contains(p)) {
            e.setCancelled(true);
            for (Player all : channel8) {
                all.sendMessage("§7[" + Channel8naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
        }
        if (channel9.contains(p)) {
            e.setCancelled(true);
            for (Player all : channel9) {
                all.sendMessage("§7[" + Channel9naam + "§7]§f " + p.getName() + "§8»§7 " + e.getMessage());

            }
            return;
        }
    }

    /**
     * Handles clicks in the channel menu, which it identifies by the title set in f. Every click
     * on slots 0 to 8 inside the menu is cancelled, so the items can never be taken out. Clicks in
     * the player's own inventory below the menu are left alone.
     */
    @EventHandler
    public void invclickevent(InventoryClickEvent e) {
        // All nine names are prepared before the menu check. Only the one for the clicked slot is
        // used, in that slot's confirmation message.
        String name1 = this.getConfig().getString("Channels.Channel1.Name").replace("&","§");
        String name2 = this.getConfig().getString("Channels.Channel2.Name").replace("&","§");
        String name3 = this.getConfig().getString("Channels.Channel3.Name").replace("&","§");
        String name4 = this.getConfig().getString("Channels.Channel4.Name").replace("&","§");
        String name5 = this.getConfig().getString("Channels.Channel5.Name").replace("&","§");
        String name6 = this.getConfig().getString("Channels.Channel6.Name").replace("&","§");
        String name7 = this.getConfig().getString("Channels.Channel7.Name").replace("&","§");
        String name8 = this.getConfig().getString("Channels.Channel8.Name").replace("&","§");
        String name9 = this.getConfig().getString("Channels.Channel9.Name").replace("&","§");
        // The cast is needed because the channel lists hold Player objects, while getWhoClicked
        // returns a HumanEntity.
        Player p = (Player) e.getWhoClicked();
        // getInventory is the top inventory of the open view, while getClickedInventory is the one
        // actually under the cursor. They are equal only when the click landed in the menu itself.
        if ("§7§lChannels".equals(e.getInventory().getTitle()) && e.getInventory().equals(e.getClickedInventory())) {
            // Slots map to channels off by one: slot 0 is channel1 and slot 8 is channel9,
            // matching the order in which f filled them.
            if (e.getSlot() == 0) {
                // The item's type is the configured Material, so this matches f's BARRIER rule: a
                // hidden channel's barrier can't be joined, and the click only gets cancelled.
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    // addIfAbsent keeps the list free of duplicates, so clicking the current
                    // channel again leaves a single entry and the player still gets each message
                    // once. Removing the player from the other eight lists is what moves them
                    // rather than giving them a second membership.
                    channel1.addIfAbsent(p);
                    channel2.remove(p);
                    channel3.remove(p);
                    channel4.remove(p);
                    channel5.remove(p);
                    channel6.remove(p);
                    channel7.remove(p);
                    channel8.remove(p);
                    channel9.remove(p);
                    // Closing the menu ends the selection. The message then names the channel with
                    // its converted name, for example §7Name1 under the default config.
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name1);
                } else {
                    e.setCancelled(true);
                }

            }
            // Slots 1 to 8 repeat the same steps, each adding the player to its own list and
            // removing them from the other eight.
            if (e.getSlot() == 1) {
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    channel1.remove(p);
                    channel2.addIfAbsent(p);
                    channel3.remove(p);
                    channel4.remove(p);
                    channel5.remove(p);
                    channel6.remove(p);
                    channel7.remove(p);
                    channel8.remove(p);
                    channel9.remove(p);
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name2);
                } else {
                    e.setCancelled(true);
                }
            }
            if (e.getSlot() == 2) {
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    channel1.remove(p);
                    channel2.remove(p);
                    channel3.addIfAbsent(p);
                    channel4.remove(p);
                    channel5.remove(p);
                    channel6.remove(p);
                    channel7.remove(p);
                    channel8.remove(p);
                    channel9.remove(p);
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name3);
                } else {
                    e.setCancelled(true);
                }
            }
            if (e.getSlot() == 3) {
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    channel1.remove(p);
                    channel2.remove(p);
                    channel3.remove(p);
                    channel4.addIfAbsent(p);
                    channel5.remove(p);
                    channel6.remove(p);
                    channel7.remove(p);
                    channel8.remove(p);
                    channel9.remove(p);
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name4);
                } else {
                    e.setCancelled(true);
                }
            }
            if (e.getSlot() == 4) {
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    channel1.remove(p);
                    channel2.remove(p);
                    channel3.remove(p);
                    channel4.remove(p);
                    channel5.addIfAbsent(p);
                    channel6.remove(p);
                    channel7.remove(p);
                    channel8.remove(p);
                    channel9.remove(p);
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name5);
                } else {
                    e.setCancelled(true);
                }
            }
            if (e.getSlot() == 5) {
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    channel1.remove(p);
                    channel2.remove(p);
                    channel3.remove(p);
                    channel4.remove(p);
                    channel5.remove(p);
                    channel6.addIfAbsent(p);
                    channel7.remove(p);
                    channel8.remove(p);
                    channel9.remove(p);
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name6);
                } else {
                    e.setCancelled(true);
                }
            }
            if (e.getSlot() == 6) {
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    channel1.remove(p);
                    channel2.remove(p);
                    channel3.remove(p);
                    channel4.remove(p);
                    channel5.remove(p);
                    channel6.remove(p);
                    channel7.addIfAbsent(p);
                    channel8.remove(p);
                    channel9.remove(p);
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name7);
                } else {
                    e.setCancelled(true);
                }
            }
            if (e.getSlot() == 7) {
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    channel1.remove(p);
                    channel2.remove(p);
                    channel3.remove(p);
                    channel4.remove(p);
                    channel5.remove(p);
                    channel6.remove(p);
                    channel7.remove(p);
                    channel8.addIfAbsent(p);
                    channel9.remove(p);
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name8);
                } else {
                    e.setCancelled(true);
                }
            }
            if (e.getSlot() == 8) {
                if (!(e.getCurrentItem().getData().getItemType() == Material.BARRIER)) {
                    e.setCancelled(true);
                    channel1.remove(p);
                    channel2.remove(p);
                    channel3.remove(p);
                    channel4.remove(p);
                    channel5.remove(p);
                    channel6.remove(p);
                    channel7.remove(p);
                    channel8.remove(p);
                    channel9.addIfAbsent(p);
                    p.closeInventory();
                    p.sendMessage("§7[§4Channels§7] §6You have been placed in channel " + name9);
                } else {
                    e.setCancelled(true);
                }
            }

        }
    }

    /**
     * Any list entry for this player is dropped when they join, so each session starts in global
     * chat, as the join message says.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        channel1.remove(p);
        channel2.remove(p);
        channel3.remove(p);
        channel4.remove(p);
        channel5.remove(p);
        channel6.remove(p);
        channel7.remove(p);
        channel8.remove(p);
        channel9.remove(p);
        p.sendMessage("§7[§4Channels§7] §6You have been placed in channel §3Global");
    }
    /**
     * Builds one menu icon of the given Material, with its display name set to itemname after & is
     * turned into §. The callers in f already convert names, so this second replace finds nothing
     * left to change. ItemStack(Material) gives a stack of one item.
     */
    public ItemStack createitem(String itemname, Material material) {
        ItemStack item = new ItemStack(material);
        ItemMeta itemmeta = item.getItemMeta();
        itemmeta.setDisplayName(itemname.replace("&","§"));
        item.setItemMeta(itemmeta);
        return item;
    }
}
