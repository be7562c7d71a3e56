/*
 * Drives the plug-in end to end through ConsoleServer. Before each test a new server starts in a
 * temporary folder, where the plug-in writes its config.yml, and Alex, Bea and Cy join. Tests type
 * lines or pass events, then compare what the server printed into the shared output buffer. Both
 * type and click reset that buffer first, so each check sees only the output of its own step.
 */
package me.ElnoDex.ChannelsProject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import console.ConsoleServer;

/** Runs the plug-in as the console server loads it, in a temporary folder, and reads what players receive. */
public class MainTest {
    private static final String GLOBAL = "§7[§4Channels§7] §6You have been placed in channel §3Global";
    /**
     * GLOBAL is this prefix plus §3Global; tests append the colour-coded name a channel has in
     * config.yml, such as §7Name3 for menu slot 2.
     */
    private static final String PLACED = "§7[§4Channels§7] §6You have been placed in channel ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Both players' messages and the server log are printed to this stream, so log lines would
     * show up in the compared output too.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ConsoleServer server;

    @Before
    public void start() throws Exception {
        // Autoflush with UTF-8 keeps every § as one character when printed reads the bytes back as
        // UTF-8.
        server = new ConsoleServer(folder.getRoot(), new PrintStream(output, true, "UTF-8"));
        type("Alex join", "Bea join", "Cy join");
    }

    /** Types the lines and returns what the server printed for them. */
    private List<String> type(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return printed();
    }

    private List<String> printed() throws Exception {
        // An empty buffer splits into a list of one empty string, which the tests use to assert
        // that nothing was printed.
        return Arrays.asList(output.toString("UTF-8").split("\n"));
    }

    /** Clicks a slot of the inventory the player has open, and returns the event as it ends. */
    private InventoryClickEvent click(String name, int slot) throws Exception {
        // Built here instead of typed, so the test keeps the event and can read isCancelled after
        // the handlers ran.
        InventoryClickEvent click = new InventoryClickEvent(server.getPlayer(name).getOpenInventory(), slot);
        output.reset();
        server.callEvent(click);
        return click;
    }

    private File configFile() {
        return new File(folder.getRoot(), "plugins/Channels/config.yml");
    }

    @Test
    public void enablingWritesEveryChannelDefaultToConfigYml() throws Exception {
        try (InputStream in = new FileInputStream(configFile())) {
            // Read with plain SnakeYAML, so the check sees exactly what was written to disk.
            Map<String, Map<String, Object>> config = new Yaml().load(in);
            Map<String, Object> channels = config.get("Channels");
            assertEquals(9, channels.size());
            // Channel n appears in menu slot n - 1, as the swap-hands test shows.
            for (int n = 1; n <= 9; n++) {
                Map<String, String> expected = new LinkedHashMap<String, String>();
                expected.put("Name", "&7Name" + n);
                expected.put("Material", "STAINED_GLASS_PANE");
                assertEquals(expected, channels.get("Channel" + n));
            }
        }
    }

    @Test
    public void channelsCommandSendsHelpAndMovesNobody() throws Exception {
        // Alex is first put in channel 3, so the chat after /Channels shows the command did not
        // move him.
        type("Alex F", "Alex click 2");
        assertEquals(Arrays.asList(
                "[Alex] §8========§3Channels§8========",
                "[Alex] §7You can edit everything in the config",
                "[Alex] §7To remove a channel set its Material to BARRIER",
                "[Alex] §7And set its name to ' '",
                "[Alex] §7to open the channel menu use F",
                "[Alex] §7if you wanna go to global use /global"), type("Alex /Channels"));
        assertEquals(Arrays.asList("[Alex] §7[§7Name3§7]§f Alex§8»§7 hi"), type("Alex chat hi"));
    }

    @Test
    public void globalCommandPutsChannelMemberBackInGlobal() throws Exception {
        type("Alex F", "Alex click 2");
        assertEquals(Arrays.asList("[Alex] " + GLOBAL), type("Alex /global"));
        assertEquals(Arrays.asList("[Alex] <Alex> back", "[Bea] <Alex> back", "[Cy] <Alex> back"),
                type("Alex chat back"));
    }

    @Test
    public void swapHandsKeyOpensMenuNamedFromConfigAndIsCancelled() throws Exception {
        PlayerSwapHandItemsEvent swap = new PlayerSwapHandItemsEvent(server.getPlayer("Alex"));
        output.reset();
        server.callEvent(swap);
        assertTrue(swap.isCancelled());
        StringBuilder menu = new StringBuilder("[Alex] opens §7§lChannels");
        for (int slot = 0; slot < 9; slot++) {
            menu.append(" | ").append(slot).append(" STAINED_GLASS_PANE \"§7Name").append(slot + 1).append('"');
        }
        assertEquals(Arrays.asList(menu.toString()), printed());
    }

    @Test
    public void clickPutsPlayerInThatChannelOnlyAndClosesMenu() throws Exception {
        type("Bea F", "Bea click 2", "Alex F");
        assertTrue(click("Alex", 2).isCancelled());
        assertEquals(Arrays.asList("[Alex] closes §7§lChannels", "[Alex] " + PLACED + "§7Name3"), printed());
        // Choosing channel 5 twice in a row still leaves Alex in it, as the last chat shows; the
        // final F leaves the menu open for the clicks below.
        type("Alex F", "Alex click 4", "Alex F", "Alex click 4", "Alex F");
        // Raw slots from 9 on are Alex's own inventory; 38 and 39 are hotbar slots 2 and 3.
        server.getPlayer("Alex").getOpenInventory().getBottomInventory().setItem(2, new ItemStack(Material.STAINED_GLASS_PANE));
        // A pane in Alex's own hotbar is not treated as a menu item, and neither is the empty slot
        // next to it.
        assertFalse(click("Alex", 38).isCancelled());
        assertFalse(click("Alex", 39).isCancelled());
        assertEquals(Arrays.asList(""), printed());
        assertEquals(Arrays.asList("[Alex] §7[§7Name5§7]§f Alex§8»§7 hi"), type("Alex chat hi"));
    }

    @Test
    public void channelChatReachesOnlyItsMembersWhileGlobalChatReachesEveryone() throws Exception {
        type("Alex F", "Alex click 2", "Bea F", "Bea click 2");
        assertEquals(Arrays.asList("[Alex] §7[§7Name3§7]§f Alex§8»§7 hello", "[Bea] §7[§7Name3§7]§f Alex§8»§7 hello"),
                type("Alex chat hello"));
        // Cy is in no channel, so his line is the server's plain broadcast and reaches the channel
        // members too.
        assertEquals(Arrays.asList("[Alex] <Cy> hi all", "[Bea] <Cy> hi all", "[Cy] <Cy> hi all"),
                type("Cy chat hi all"));
    }

    @Test
    public void joinPutsPlayerBackInGlobal() throws Exception {
        type("Alex F", "Alex click 2", "Bea F", "Bea click 2");
        assertEquals(Arrays.asList("[Alex] " + GLOBAL), type("Alex join"));
        // Only the joining player is reset; Bea keeps her channel.
        assertEquals(Arrays.asList("[Bea] §7[§7Name3§7]§f Bea§8»§7 hi"), type("Bea chat hi"));
    }

    @Test
    public void configEditsSurviveRestartAndBarrierHidesItsChannel() throws Exception {
        FileConfiguration config = new FileConfiguration();
        config.load(configFile());
        config.set("Channels.Channel3.Name", "&aTrade");
        config.set("Channels.Channel5.Material", "BARRIER");
        config.save(configFile());

        // A second server over the same folder; the assertions below show the plug-in keeps the
        // edited file instead of rewriting the defaults.
        start();
        String menu = type("Alex F").get(0);
        assertTrue(menu, menu.contains(" | 2 STAINED_GLASS_PANE \"§aTrade\" | "));
        // Only the Material was changed, yet the menu shows the name " ", so a BARRIER channel's
        // name is blanked in the menu.
        assertTrue(menu, menu.contains(" | 4 BARRIER \" \" | "));
        assertEquals(Arrays.asList("[Alex] closes §7§lChannels", "[Alex] " + PLACED + "§aTrade"), type("Alex click 2"));

        type("Alex F");
        // The hidden channel's click is cancelled but prints nothing, and Alex stays in Trade.
        assertTrue(click("Alex", 4).isCancelled());
        assertEquals(Arrays.asList(""), printed());
        assertEquals(Arrays.asList("[Alex] §7[§aTrade§7]§f Alex§8»§7 hi"), type("Alex chat hi"));
        config.load(configFile());
        assertEquals("&aTrade", config.getString("Channels.Channel3.Name"));
        assertEquals("BARRIER", config.getString("Channels.Channel5.Material"));
    }

    @Test
    public void clickInAnotherInventoryIsLeftAlone() throws Exception {
        Player alex = server.getPlayer("Alex");
        // A nine-slot chest with a pane in slot 2, like a channel slot of the menu, checks that
        // clicks outside the plug-in's own menu pass through.
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(2, new ItemStack(Material.STAINED_GLASS_PANE));
        alex.openInventory(chest);
        assertFalse(click("Alex", 2).isCancelled());
        assertEquals(Arrays.asList(""), printed());
        assertEquals(Arrays.asList("[Alex] <Alex> hi", "[Bea] <Alex> hi", "[Cy] <Alex> hi"), type("Alex chat hi"));
    }
}
