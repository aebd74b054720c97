package com.Almerex.FreezeFrame;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FreezeFrameTest
{
	@TempDir
	File folder;
	
	List<String> run(String... lines) throws Exception
	{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// System.out is swapped for a UTF-8 buffer because messages and event outcomes print
		// there, and it is restored in finally even if the run fails.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try
		{
			StandInServer.run(new File("target/classes"), folder,
					new StringReader(String.join("\n", lines)));
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8).lines().toList();
	}
	
	@Test
	void loadsAndEnables() throws Exception
	{
		assertEquals(List.of(), run());
	}
	
	@Test
	void freezeTogglesSender() throws Exception
	{
		// Carol succeeds with only freezeframe.self while Bob, with only freezeframe.*, is
		// refused, so the self node alone decides.
		assertEquals(List.of("[Alice] §cYou froze yourself!", "[Alice] §bYou unfroze yourself!",
				"[Bob] §cYou do not have sufficient permissions!", "[Carol] §cYou froze yourself!"),
				run("join Alice freezeframe.* freezeframe.self", "join Bob freezeframe.*", "join Carol freezeframe.self",
						"Alice /freeze", "Alice /freeze", "Bob /freeze", "Carol /freeze"));
	}
	
	@Test
	void freezeTogglesOther() throws Exception
	{
		assertEquals(List.of("[Alice] §aYou froze Bob!", "[Bob] §cYou were frozen by Alice!",
				"[Alice] §bYou unfroze Bob!", "[Bob] §bYou were unfrozen by Alice!",
				"[Alice] §cThat player is not online!", "[Bob] §cYou do not have sufficient permissions!"),
				run("join Alice freezeframe.* freezeframe.freeze.others", "join Bob freezeframe.* freezeframe.others",
						"Alice /freeze bo", "Alice /freeze Bob", "Alice /freeze Carol", "Bob /freeze Alice"));
	}
	
	@Test
	void helpNeedsItsNode() throws Exception
	{
		assertEquals(List.of("[Alice] §f[§2Freeze Frame§f]§a/freeze§b(Freeze and unfreeeze yourself)",
				"[Alice] §f[§2Freeze Frame§f]§a/freeze [playername]§b(Freeze and unfreeeze another player)",
				"[Bob] §cYou do not have sufficient permissions!"),
				run("join Alice freezeframe.help", "join Bob freezeframe.*", "Alice /ffhelp", "Bob /ffhelp"));
	}
	
	@Test
	void frozenPlayerCannotChangeTheWorld() throws Exception
	{
		// Each refusal names the action and is sent inside the handler, before the cancelled line;
		// Bob is not frozen and the playerless ignite passes.
		assertEquals(List.of("[Alice] §cYou froze yourself!",
				"[Alice] §cYou are frozen, you can not break blocks!", "Alice break: cancelled",
				"[Alice] §cYou are frozen, you can not place blocks!", "Alice place: cancelled",
				"[Alice] §cYou are frozen, you can not ignite blocks!", "Alice ignite: cancelled",
				"Bob break: allowed", "Bob place: allowed", "Bob ignite: allowed", "ignite: allowed"),
				run("join Alice freezeframe.* freezeframe.self", "join Bob", "Alice /freeze",
						"Alice break", "Alice place", "Alice ignite", "Bob break", "Bob place", "Bob ignite", "ignite"));
	}
	
	@Test
	void frozenPlayerCannotMove() throws Exception
	{
		assertEquals(List.of("Alice move: allowed", "[Alice] §cYou froze yourself!", "Alice move: cancelled",
				"[Alice] §bYou unfroze yourself!", "Alice move: allowed"),
				run("join Alice freezeframe.* freezeframe.self", "Alice move", "Alice /freeze", "Alice move",
						"Alice /freeze", "Alice move"));
	}
}
