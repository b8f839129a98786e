/*
 * Drives the packaged plugin jar end to end. Each run starts a ConsoleServer in the test's
 * temporary folder and feeds it slash commands from Steve, console commands without a slash, host
 * lines such as move, where, wait, deop and perm, and config edits. It then stops the server and
 * returns what was printed after Steve joined. Files left in the folder carry config.yml and
 * homes.yml into the next run of the same test, which is how restarts are checked.
 */
package it.syderex.setspawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Each run starts the stand-in server on the packaged plug-in jar, in a folder of its own, as an
 * admin does: Steve joins, the console lines are run, and what is printed from the join on is
 * read back.
 */
class TropicalSpawnTest {
    /**
     * Expected first after the join whenever no spawn is saved, since Steve joins before any line
     * of the run.
     */
    private static final String NOT_SET = "§cThe spawn is not set! Use /setspawn.";
    private static final String NO_PERMISSION = "§cYou do not have permission to do that!";
    private static final String ONLY_PLAYERS = "§cOnly players can execute this command!";
    /** The first place Steve moves to: the spawn, the shop warp or the first home. */
    private static final String SPAWN = "world=world x=10.0 y=70.0 z=-5.0 yaw=90.0 pitch=30.0";
    /**
     * The three-number move to it keeps the earlier yaw 90 and pitch 30, as this text expects.
     */
    private static final String MINE = "world=world x=20.0 y=65.0 z=3.0 yaw=90.0 pitch=30.0";
    /**
     * Sets both warps while Steve can, then takes his rights away and grants only the warp node,
     * so later warps wait for the cooldown.
     */
    private static final String[] TWO_WARPS = {"move 10 70 -5 90 30", "/setwarp Shop", "move 20 65 3", "/setwarp mine", "deop",
            "perm tropicalspawn.warp"};
    private static final String START = "world=world x=0.5 y=64.0 z=0.5 yaw=0.0 pitch=0.0";

    /**
     * A new folder for each test, so every test starts without config.yml or homes.yml.
     */
    @TempDir
    Path folder;
    Path config;

    @BeforeEach
    void installJar() throws Exception {
        Files.createDirectories(folder.resolve("plugins"));
        Files.copy(Path.of("target/TropicalSpawn-1.4.jar"), folder.resolve("plugins/TropicalSpawn-1.4.jar"));
        config = folder.resolve("plugins/TropicalSpawn/config.yml");
    }

    /** "edit old|new" replaces text in config.yml, as an admin's edit while the server runs. */
    private List<String> run(String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A new server on each call, so state crosses runs only through the files in the folder.
        ConsoleServer server = new ConsoleServer(folder.toFile(), new PrintStream(bytes, true, StandardCharsets.UTF_8));
        server.start();
        for (String line : lines) {
            if (line.startsWith("edit ")) {
                // split takes a regular expression, so the bar is escaped: "edit a|b" gives "a"
                // and "b", and every "a" in config.yml becomes "b". The running plugin sees this
                // only after a reload or the next start.
                String[] change = line.substring(5).split("\\|");
                Files.writeString(config, Files.readString(config).replace(change[0], change[1]));
            } else {
                server.handle(line);
            }
        }
        server.stop();
        List<String> out = bytes.toString(StandardCharsets.UTF_8).lines().toList();
        // Startup output before the join is dropped; with no join line, indexOf gives -1 and the
        // whole output is kept.
        return out.subList(out.indexOf("Steve joined the game") + 1, out.size());
    }

    @Test
    void startWritesTheFilesAndEveryCommandAnswers() throws Exception {
        // /deletewarp and /warplist are expected to answer as /delwarp and /warps do.
        List<String> out = run("/warp", "/delhome", "/deletewarp x", "/warplist");
        // The default config is on disk after the first start, with the 5-second cooldown that the
        // warp message later names.
        assertTrue(Files.readString(config).contains("warp-cooldown-time: 5"));
        assertTrue(Files.exists(folder.resolve("plugins/TropicalSpawn/homes.yml")));
        assertEquals(List.of(NOT_SET, "§cUsage: /warp <name>", "§cYou do not have a home!", "§cThat warp does not exist!",
                "§cThere are no warps!"), out);
    }

    @Test
    void setSpawnThenSpawnTeleportsBack() throws Exception {
        // The final where shows that the spawn's yaw 90 and pitch 30 were kept, not only the
        // coordinates.
        assertEquals(List.of(NOT_SET, "§aSpawn set!", "Steve teleported to " + SPAWN, SPAWN),
                run("move 10 70 -5 90 30", "/setspawn", "move 0 64 0", "/spawn", "where"));
    }

    @Test
    void afterARestartTheJoiningPlayerAndSpawnGoToTheSavedSpawn() throws Exception {
        run("move 10 70 -5 90 30", "/setspawn");
        // No NOT_SET this time: the spawn saved in the first run is read at start, so the join and
        // /spawn both teleport.
        assertEquals(List.of("Steve teleported to " + SPAWN, "Steve teleported to " + SPAWN), run("move 0 64 0", "/spawn"));
    }

    @Test
    void noTeleportOnJoinWhenTheSettingIsOff() throws Exception {
        // The edit comes last, so it only takes effect at the second start.
        run("move 10 70 -5 90 30", "/setspawn", "edit teleport-on-join: true|teleport-on-join: false");
        assertEquals(List.of(START), run("where"));
    }

    @Test
    void helpForNoneOrMoreThanOneArgument() throws Exception {
        List<String> out = run("/tropicalspawn", "/tropicalspawn a b");
        // Counting lines keeps the test independent of the rest of the help text; both the bare
        // command and two arguments must print it.
        assertEquals(2, out.stream().filter("§a/setspawn §7- §fSet a spawn location."::equals).count());
        assertEquals(2, out.stream().filter("§2§lTropicalSpawn §f1.4"::equals).count());
    }

    @Test
    void version() throws Exception {
        assertEquals(List.of(NOT_SET, "§2§lTropicalSetSpawn §f1.3", "§fPlugin made by §aExampleDev"), run("/tropicalspawn version"));
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        // The message text is read from config.yml, so after the reload /setspawn prints the
        // edited words.
        assertEquals(List.of(NOT_SET, "§aConfiguration reloaded successfully!", "§aSpawn saved!"),
                run("edit Spawn set!|Spawn saved!", "/tropicalspawn reload", "/setspawn"));
    }

    @Test
    void everyCommandRefusesTheConsole() throws Exception {
        List<String> out = run("tropicalspawn reload", "setspawn", "spawn", "warp a", "setwarp a", "delwarp a", "warps", "delhome",
                "home", "sethome", "homes");
        assertEquals(List.of(NOT_SET, ONLY_PLAYERS, ONLY_PLAYERS, ONLY_PLAYERS, ONLY_PLAYERS, ONLY_PLAYERS, ONLY_PLAYERS,
                ONLY_PLAYERS, ONLY_PLAYERS, ONLY_PLAYERS, ONLY_PLAYERS, ONLY_PLAYERS), out);
    }

    @Test
    void withoutPermissionOnlyAGrantedNodeWorks() throws Exception {
        // Once Steve is deopped, only the command whose node he is granted succeeds.
        assertEquals(List.of(NOT_SET, NO_PERMISSION, NO_PERMISSION, "§aSpawn set!"),
                run("deop", "/setspawn", "/spawn", "/tropicalspawn reload", "perm tropicalspawn.setspawn", "/setspawn"));
    }

    @Test
    void spawnNotSetIsToldOnlyToASetspawnHolder() throws Exception {
        // The first /spawn, sent before deop, says the spawn is not set; with only the spawn node
        // the second prints nothing and Steve stays at START.
        assertEquals(List.of(NOT_SET, NOT_SET, START), run("/spawn", "deop", "perm tropicalspawn.spawn", "/spawn", "where"));
    }

    @Test
    void setSpawnWithArgumentsOnlyShowsTheUsage() throws Exception {
        assertEquals(List.of(NOT_SET, "§cUsage: /setspawn"), run("/setspawn here"));
        // A usage error must save nothing, so no locations section appears in config.yml.
        assertFalse(Files.readString(config).contains("locations:"));
    }

    private List<String> runAfterTwoWarps(String... lines) throws Exception {
        String[] all = Arrays.copyOf(TWO_WARPS, TWO_WARPS.length + lines.length);
        System.arraycopy(lines, 0, all, TWO_WARPS.length, lines.length);
        List<String> out = run(all);
        // Drops the join line and the two "Warp ... set!" answers of TWO_WARPS.
        return out.subList(3, out.size());
    }

    @Test
    void aSetWarpIsKeptAfterARestart() throws Exception {
        // "Shop" is stored as "shop", and "SHOP" still finds it after the restart.
        assertEquals(List.of(NOT_SET, "§aWarp shop set!"), run("move 10 70 -5 90 30", "/setwarp Shop"));
        assertEquals(List.of(NOT_SET, "Steve teleported to " + SPAWN, "§aTeleported to shop!"), run("/warp SHOP"));
    }

    @Test
    void anOpWarpsAtOnce() throws Exception {
        assertEquals(List.of(NOT_SET, "§aWarp shop set!", "Steve teleported to " + SPAWN, "§aTeleported to shop!"),
                run("move 10 70 -5 90 30", "/setwarp shop", "move 0 64 0", "/warp shop"));
    }

    @Test
    void warpAfterTheCooldownAndAgain() throws Exception {
        // wait 99 then wait 1 make up the 100 that the 5 seconds take: after 99 Steve is still at
        // MINE, and one more brings him to the shop. The next warp works, so a finished warp no
        // longer blocks him.
        assertEquals(List.of("§aTeleporting to shop in 5 seconds, do not move!", MINE, "Steve teleported to " + SPAWN,
                "§aTeleported to shop!", "§aTeleporting to mine in 5 seconds, do not move!", "Steve teleported to " + MINE,
                "§aTeleported to mine!"), runAfterTwoWarps("/warp shop", "wait 99", "where", "wait 1", "/warp mine", "wait 100"));
    }

    @Test
    void movingABlockCancelsThePendingWarp() throws Exception {
        // Moving to x 20.5, z 3.5 stays in block 20, 65, 3 and is allowed; x 21 enters a new block
        // and cancels, so after the wait Steve is still at 21.
        assertEquals(List.of("§aTeleporting to shop in 5 seconds, do not move!", "§cTeleport cancelled: you moved!",
                "world=world x=21.0 y=65.0 z=3.0 yaw=90.0 pitch=30.0"),
                runAfterTwoWarps("/warp shop", "move 20.5 65 3.5", "move 21 65 3", "wait 100", "where"));
    }

    @Test
    void aDeletedWarpStaysGoneAfterARestart() throws Exception {
        // Deleting by "SHOP" removes "shop"; the second run shows the removal was saved.
        assertEquals(List.of(NOT_SET, "§aWarp shop set!", "§aWarp mine set!", "§aWarp shop deleted!", "§cThat warp does not exist!"),
                run("/setwarp shop", "/setwarp mine", "/delwarp SHOP", "/warp shop"));
        assertEquals(List.of(NOT_SET, "§cThat warp does not exist!", "§a- §fmine"), run("/delwarp shop", "/warps"));
    }

    @Test
    void theListNeedsOnlyItsOwnNode() throws Exception {
        // The warp node alone does not list warps; the list keeps the order the warps were set in.
        assertEquals(List.of(NO_PERMISSION, "§a- §fshop", "§a- §fmine"), runAfterTwoWarps("/warps", "perm tropicalspawn.warps", "/warps"));
    }

    @Test
    void warpUsagePermissionsAndExistingWarps() throws Exception {
        // A name differing only in case counts as the same warp.
        assertEquals(List.of(NOT_SET, "§cUsage: /setwarp <name>", "§cUsage: /delwarp <name>", "§cUsage: /warps",
                "§cThere are no warps!", "§aWarp shop set!", "§cA warp with that name already exists!", NO_PERMISSION,
                NO_PERMISSION, NO_PERMISSION), run("/setwarp", "/delwarp", "/warps a", "/warps", "/setwarp shop",
                "/setwarp SHOP", "deop", "/setwarp a", "/delwarp shop", "/warp shop"));
    }

    @Test
    void theBypassNodeOrTheCooldownOffWarpsAtOnce() throws Exception {
        List<String> atOnce = List.of("Steve teleported to " + SPAWN, "§aTeleported to shop!");
        // Bypass is granted on top of the warp node. The edit at the end turns the cooldown off
        // for the second run, where subList cuts off the join message.
        assertEquals(atOnce, runAfterTwoWarps("perm tropicalspawn.warp.bypass", "/warp shop", "edit warp-cooldown: true|warp-cooldown: false"));
        assertEquals(atOnce, run("deop", "perm tropicalspawn.warp", "/warp shop").subList(1, 3));
    }

    @Test
    void aSecondWarpWhileOneIsPendingDoesNothing() throws Exception {
        // The /warp mine sent while shop is pending gives no message and no teleport.
        assertEquals(List.of("§aTeleporting to shop in 5 seconds, do not move!", "Steve teleported to " + SPAWN, "§aTeleported to shop!"),
                runAfterTwoWarps("/warp shop", "/warp mine", "wait 100"));
    }

    @Test
    void aSetHomeIsKeptAfterARestart() throws Exception {
        assertEquals(List.of(NOT_SET, "§aHome set!"), run("move 10 70 -5 90 30", "/sethome base"));
        assertEquals(List.of(NOT_SET, "Steve teleported to " + SPAWN, "§aTeleported to your home!"), run("/home base"));
    }

    @Test
    void homeGoesBackFacingTheSameWay() throws Exception {
        assertEquals(List.of(NOT_SET, "§aHome set!", "Steve teleported to " + SPAWN, "§aTeleported to your home!"),
                run("move 10 70 -5 90 30", "/sethome", "move 0 64 0", "/home"));
    }

    @Test
    void deletedHomesAreGone() throws Exception {
        // Deleting base twice gives the named-home error the second time; deleting the default
        // home then leaves /home with none.
        assertEquals(List.of(NOT_SET, "§aHome set!", "§aHome set!", "§aHome deleted!",
                "§cYou don't have any home called base!", "§aHome deleted!", "§cYou do not have a home!"),
                run("/sethome", "/sethome base", "/delhome base", "/delhome base", "/delhome", "/home"));
    }

    @Test
    void theListNamesEachHomeAndItsWorld() throws Exception {
        List<String> out = run("/sethome", "/sethome base", "/homes");
        assertEquals(List.of("§aDefault Home§8 ❘ §aWorld: §fworld", "§aName: §fbase§8 ❘ §aWorld: §fworld"),
                out.stream().filter(line -> line.contains("World:")).toList());
    }

    @Test
    void homeUsagePermissionAndExistingOrUnknownHomes() throws Exception {
        // Two words to /sethome or /home give usage; a second default home or a second "base" is
        // refused; /home nope names the missing home.
        assertEquals(List.of(NOT_SET, "§cYou do not have a home!", "§cUsage: /sethome <name>", "§cUsage: /home <name>", "§aHome set!",
                "§cA home with that name already exists!", "§aHome set!", "§cA home with that name already exists!",
                "§cYou do not have a home called nope!", NO_PERMISSION), run("/home", "/sethome a b", "/home a b", "/sethome",
                "/sethome", "/sethome base", "/sethome base", "/home nope", "deop", "/sethome x"));
    }
}
