// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.util;

/** Plain math (java.lang.Math; the host's sin and cos use a table). */
public class Mth {
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14036_(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    public static float m_14177_(float deg) {
        float d = deg % 360.0F;
        return d >= 180.0F ? d - 360.0F : d < -180.0F ? d + 360.0F : d;
    }

    /** Signed shortest turn from a to b, in degrees. */
    public static float m_14118_(float a, float b) { return m_14177_(b - a); }
    public static float m_14145_(float a, float b) { return Math.abs(m_14118_(a, b)); }

    public static float m_14121_(float value, float limit, float step) {
        step = Math.abs(step);
        return value < limit ? m_14036_(value + step, value, limit) : m_14036_(value - step, limit, value);
    }

    public static float m_14148_(float current, float target, float maxDelta) {
        return m_14121_(current, current + m_14118_(current, target), maxDelta);
    }
}
