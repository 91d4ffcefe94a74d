// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.network.chat;

/** A plain text (the host's is an interface with styles and translations). */
public final class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }

    public String getString() { return text; }

    @Override public boolean equals(Object o) { return o instanceof Component c && c.text.equals(text); }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public String toString() { return text; }
}
