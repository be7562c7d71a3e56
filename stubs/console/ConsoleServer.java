// Stand-in for a Minecraft server: loads the plug-in from plugin.yml and turns typed lines into players' actions.
package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
    private final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final List<Object[]> handlers = new ArrayList<Object[]>();
    private final Map<String, Player> online = new LinkedHashMap<String, Player>();
    private final List<Command> commands = new ArrayList<Command>();
    private final JavaPlugin plugin;

    /** Loads and enables the plug-in that plugin.yml names, with its data folder in folder/plugins/NAME. */
    @SuppressWarnings("unchecked")
    public ConsoleServer(File folder, final PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.add(new Command(name) {
            });
        }
        plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class).newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * The owner is dropped here, while Bukkit keeps it as the inventory's holder.
     */
    public Inventory createInventory(InventoryHolder owner, final int size, final String title) {
        return new Inventory() {
            private final ItemStack[] items = new ItemStack[size];

            public int getSize() {
                return size;
            }

            public ItemStack getItem(int index) {
                return items[index];
            }

            public void setItem(int index, ItemStack item) {
                items[index] = item;
            }

            public String getTitle() {
                return title;
            }
        };
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Passes the event to each registered handler whose parameter takes it. */
    public void callEvent(Event event) {
        // Handlers run in the order they were registered, all of them; Bukkit instead orders them
        // by priority and can skip cancelled events for handlers that ask.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    logger.severe("Could not pass " + event.getClass().getSimpleName() + " to the plug-in: " + e.getCause());
                }
            }
        }
    }

    public Player getPlayer(String name) {
        return online.get(name);
    }

    /** Carries out one typed line: NAME join, NAME /LABEL ARGS, NAME chat TEXT, NAME F or NAME click SLOT. */
    public void handle(String line) {
        String[] words = line.trim().split(" +", 3);
        String action = words.length > 1 ? words[1] : "";
        String rest = words.length > 2 ? words[2] : "";
        if (action.equals("join")) {
            Player player = new ConsolePlayer(words[0]);
            online.put(words[0], player);
            callEvent(new PlayerJoinEvent(player));
            return;
        }
        Player player = getPlayer(words[0]);
        if (player == null) {
            out.println("* " + words[0] + " is not online");
        } else if (action.startsWith("/")) {
            String label = action.substring(1);
            String[] args = rest.isEmpty() ? new String[0] : rest.split(" +");
            for (Command command : commands) {
                if (command.getName().equalsIgnoreCase(label)) {
                    // The result of onCommand is ignored here; Bukkit sends the command's usage
                    // from plugin.yml when it returns false and a usage is set.
                    plugin.onCommand(player, command, label, args);
                    return;
                }
            }
            player.sendMessage("Unknown command");
        } else if (action.equals("chat")) {
            AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
            callEvent(chat);
            if (!chat.isCancelled()) {
                for (Player receiver : online.values()) {
                    receiver.sendMessage("<" + player.getName() + "> " + chat.getMessage());
                }
            }
        } else if (action.equals("F")) {
            callEvent(new PlayerSwapHandItemsEvent(player));
        } else if (action.equals("click") && rest.matches("\\d+")) {
            if (player.getOpenInventory() == null) {
                out.println("* " + player.getName() + " has no inventory open");
            } else {
                callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(rest)));
            }
        } else {
            out.println("* unknown action: " + line);
        }
    }

    /** A player online on this server; the same name is the same player, as a UUID is on a real server. */
    private class ConsolePlayer implements Player {
        private final String name;
        private final Inventory own = createInventory(null, 36, "Inventory");
        private InventoryView view;

        ConsolePlayer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        public InventoryView openInventory(final Inventory inventory) {
            final HumanEntity self = this;
            // Opening fires no InventoryOpenEvent here, unlike Bukkit, and an open view is
            // replaced without being closed first.
            view = new InventoryView() {
                public Inventory getTopInventory() {
                    return inventory;
                }

                public Inventory getBottomInventory() {
                    return own;
                }

                public HumanEntity getPlayer() {
                    return self;
                }
            };
            StringBuilder slots = new StringBuilder();
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                ItemStack item = inventory.getItem(slot);
                slots.append(" | ").append(slot).append(item == null ? " empty"
                        : " " + item.getType() + " \"" + item.getItemMeta().getDisplayName() + '"');
            }
            out.println("[" + name + "] opens " + inventory.getTitle() + slots);
            return view;
        }

        /** The inventory the player has open, or null when none is. */
        public InventoryView getOpenInventory() {
            return view;
        }

        public void closeInventory() {
            if (view != null) {
                // No InventoryCloseEvent reaches the listeners here, as it would in Bukkit.
                out.println("[" + name + "] closes " + view.getTopInventory().getTitle());
                view = null;
            }
        }

        public boolean equals(Object other) {
            return other instanceof ConsolePlayer && ((ConsolePlayer) other).name.equals(name);
        }

        public int hashCode() {
            return name.hashCode();
        }
    }

    /** Starts the server in the working directory and reads actions from standard input until it ends. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ConsoleServer server = new ConsoleServer(new File("."), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                server.handle(line);
            }
        }
    }
}
