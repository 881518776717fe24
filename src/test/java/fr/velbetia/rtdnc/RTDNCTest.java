/*
 * Runs the RTDNC plugin against the Bukkit stubs, with the test class as the command sender: it
 * records each message sent and answers every permission check with one flag. Before each test a
 * new plugin is initialised in a temporary folder and enabled, and after each the static instance
 * is disabled. Commands go straight to onCommand, then the test waits on the one-thread main
 * executor before asserting on the world's time and the doDaylightCycle rule.
 */
package fr.velbetia.rtdnc;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.time.LocalTime;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class RTDNCTest implements CommandSender {

    /**
     * Static and added once to the world list, so its time and game rules carry over from one test
     * to the next.
     */
    static final World world = new World("world");

    static {
        Bukkit.getWorlds().add(world);
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    List<String> messages = new ArrayList<>();
    boolean permitted = true;

    public boolean hasPermission(String permission) {
        return permitted;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    @Before
    public void enable() {
        RTDNC plugin = new RTDNC();
        plugin.init(folder.getRoot());
        plugin.onEnable();
    }

    @After
    public void disable() {
        RTDNC.getInstance().onDisable();
    }

    // Waits for a started task's first run.
    boolean command(String... args) throws Exception {
        boolean handled = RTDNC.getInstance().onCommand(this, null, "rtdnc", args);
        // The executor has one thread, so once this empty task has run, every task queued ahead of
        // it has finished too.
        Bukkit.MAIN_THREAD.submit(() -> {}).get();
        return handled;
    }

    @Test
    public void enableReadsTheConfig() throws Exception {
        assertEquals(5, RTDNC.getComputeDelay());
        Path config = Files.writeString(folder.getRoot().toPath().resolve("config.yml"), "computeDelay: 0");
        // Enables again over the written file; the rewritten file shows that a delay of 0 is
        // raised to 1 and saved back.
        enable();
        assertEquals("computeDelay: 1\n", Files.readString(config));
    }

    @Test
    public void onFreezesTheWorldsAtTheRealTime() throws Exception {
        command("on");
        command("on");
        assertEquals(List.of("§aTurned on", "§6Already on"), messages);
        assertEquals("false", world.getGameRuleValue("doDaylightCycle"));
        // Worked example: at 12:00, 43200 s × 5 / 18 = 12000, plus 18000 gives 30000, mod 24000
        // gives 6000; the delta of 1 tick absorbs the rounding and the time passed.
        assertEquals((LocalTime.now().toSecondOfDay() * 5 / 18 + 18000) % 24000, world.getTime(), 1);
    }

    @Test
    public void offStopsTheUpdates() throws Exception {
        command("on");
        command("off");
        command("off");
        assertEquals(List.of("§aTurned on", "§aTurned off", "§6Already off"), messages);
        assertEquals("true", world.getGameRuleValue("doDaylightCycle"));
        world.setTime(1);
        // With the default delay of 5 this sleeps 5.5 s; the time still reading 1 afterwards shows
        // no update ran after off.
        Thread.sleep(RTDNC.getComputeDelay() * 1100);
        assertEquals(1, world.getTime());
    }

    @Test
    public void wrongUseGetsTheUsage() throws Exception {
        // Non-short-circuit & makes all three calls run even if one returns false.
        assertTrue(command() & command("a", "b") & command("x"));
        assertEquals(Collections.nCopies(3, "§cUsage: /rtdnc on/off"), messages);
        permitted = false;
        // Without permission, the command is still reported as handled, but no message is added.
        assertTrue(command("on"));
        assertFalse(RTDNC.getInstance().onCommand(this, null, "other", null));
        assertEquals(3, messages.size());
    }

    @Test
    public void disableGivesTheDaylightCycleBack() throws Exception {
        command("on");
        disable();
        assertEquals("true", world.getGameRuleValue("doDaylightCycle"));
    }

}
