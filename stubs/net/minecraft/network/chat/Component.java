// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.ChatFormatting;

public record Component(String getString, List<ChatFormatting> style) {
	public static Component literal(String text) { return new Component(text, List.of()); }
	public Component withStyle(ChatFormatting... formats) { return new Component(getString, Stream.concat(style.stream(), Stream.of(formats)).toList()); }
	/**
	 * Prints the text followed by its style list, as Bound to P0[GRAY], unlike Minecraft's
	 * components.
	 */
	public String toString() { return getString + style; }
}
