/*
 * Drives the FreezeFrame plug-in end to end: run hands script lines to StandInServer, which loads
 * the compiled classes from target/classes, enables the plug-in and acts out joins, commands and
 * events, and everything printed to standard output comes back as a list of lines. Each test
 * compares that list, colour codes included, with the exact sequence expected, where a sender's
 * message prints as [name] text and an event as its script line followed by cancelled or allowed.
 */
package com.Almerex.FreezeFrame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FreezeFrameTest {

    /**
     * A new folder per test method, so a config.yml written in one test is never seen by another.
     */
    @TempDir
    File folder;

    List<String> run(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            StandInServer.run(new File("target/classes"), folder,
                    new StringReader(String.join("\n", lines)));
        } finally {
            // Restored in finally so a failing run cannot leave later tests writing into this
            // buffer.
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void loadsAndWritesConfig() throws Exception {
        // An empty script must print nothing, yet enabling must still create config.yml under
        // plugins/FreezeFrame in the temp folder.
        assertEquals(List.of(), run());
        assertTrue(new File(folder, "plugins/FreezeFrame/config.yml").isFile());
    }

    @Test
    void freezeTogglesSender() throws Exception {
        assertEquals(List.of("[Alice] §cYou froze yourself!", "[Alice] §bYou unfroze yourself!",
                "[Bob] §cYou do not have sufficient permissions!"),
                run("join Alice freezeframe.self", "join Bob freezeframe.others",
                        "Alice /freeze", "Alice /freeze", "Bob /freeze"));
    }

    @Test
    void freezeTogglesOther() throws Exception {
        // Carol never joined, so the lookup finds no one; Bob holds only freezeframe.self, which
        // does not let him name another player.
        assertEquals(List.of("[Alice] §aYou froze Bob!", "[Bob] §cYou were frozen by Alice!",
                "[Alice] §bYou unfroze Bob!", "[Bob] §bYou were unfrozen by Alice!",
                "[Alice] §cThat player is not online!", "[Bob] §cYou do not have sufficient permissions!"),
                run("join Alice freezeframe.others", "join Bob freezeframe.self",
                        "Alice /freeze Bob", "Alice /freeze Bob", "Alice /freeze Carol", "Bob /freeze Alice"));
    }

    @Test
    void helpNeedsItsNode() throws Exception {
        assertEquals(List.of("[Alice] §f[§2Freeze Frame§f]§a/freeze§b(Freeze and unfreeeze yourself)",
                "[Alice] §f[§2Freeze Frame§f]§a/freeze [playername]§b(Freeze and unfreeeze another player)",
                "[Bob] §cYou can not use the help command"),
                run("join Alice freezeframe.help", "join Bob", "Alice /ffhelp", "Bob /ffhelp"));
    }

    @Test
    void frozenPlayerCannotChangeTheWorld() throws Exception {
        String refusal = "[Alice] §cYou can not do this while frozen!";
        assertEquals(List.of("[Alice] §cYou froze yourself!",
                refusal, "Alice break: cancelled", refusal, "Alice place: cancelled",
                refusal, "Alice ignite: cancelled", refusal, "Alice interact: cancelled",
                "Bob break: allowed", "Bob place: allowed", "Bob ignite: allowed", "Bob interact: allowed",
                "ignite: allowed"),
                run("join Alice freezeframe.self", "join Bob", "Alice /freeze",
                        "Alice break", "Alice place", "Alice ignite", "Alice interact",
                        "Bob break", "Bob place", "Bob ignite", "Bob interact", "ignite"));
    }

    @Test
    void frozenPlayerCannotMove() throws Exception {
        assertEquals(List.of("Alice move: allowed", "[Alice] §cYou froze yourself!", "Alice move: cancelled",
                "[Alice] §bYou unfroze yourself!", "Alice move: allowed"),
                run("join Alice freezeframe.self", "Alice move", "Alice /freeze", "Alice move",
                        "Alice /freeze", "Alice move"));
    }
}
