/*
 * Builds the text of a particle effect definition tinted with a given RGB color. A fixed start
 * template ending in "colorsCount: 3" comes first. Then come three "colorsN" lines holding red,
 * green and blue scaled to the range 0 to 1, and then a fixed end template. The top byte of color
 * is ignored.
 */
package net.talravio.fire.firescreenprank.config;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ParticleConfig {

    /**
     * The two templates split exactly where the three color lines belong. startTemplate must end
     * with the colorsCount line, and endTemplate must open with the lines that follow colors2.
     */
    private static String startTemplate = "Untitled\n- Delay -\nactive: false\n- Duration - \nlowMin: 3000.0\nlowMax: 3000.0\n- Count - \nmin: 0\nmax: 200\n- Emission - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 250.0\nhighMax: 250.0\nrelative: false\nscalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n- Life - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 500.0\nhighMax: 1000.0\nrelative: false\nscalingCount: 3\nscaling0: 1.0\nscaling1: 1.0\nscaling2: 0.3\ntimelineCount: 3\ntimeline0: 0.0\ntimeline1: 0.66\ntimeline2: 1.0\n- Life Offset - \nactive: false\n- X Offset - \nactive: false\n- Y Offset - \nactive: false\n- Spawn Shape - \nshape: point\n- Spawn Width - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 0.0\nhighMax: 0.0\nrelative: false\nscalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n- Spawn Height - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 0.0\nhighMax: 0.0\nrelative: false\nscalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n- Scale - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 32.0\nhighMax: 32.0\nrelative: false\nscalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n- Velocity - \nactive: true\nlowMin: 0.0\nlowMax: 0.0\nhighMin: 30.0\nhighMax: 300.0\nrelative: false\nscalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n- Angle - \nactive: true\nlowMin: 90.0\nlowMax: 90.0\nhighMin: 45.0\nhighMax: 135.0\nrelative: false\nscalingCount: 3\nscaling0: 1.0\nscaling1: 0.0\nscaling2: 0.0\ntimelineCount: 3\ntimeline0: 0.0\ntimeline1: 0.5\ntimeline2: 1.0\n- Rotation - \nactive: false\n- Wind - \nactive: false\n- Gravity - \nactive: false\n- Tint - \ncolorsCount: 3\n";
    private static String endTemplate = "timelineCount: 1\ntimeline0: 0.0\n- Transparency - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 1.0\nhighMax: 1.0\nrelative: false\nscalingCount: 4\nscaling0: 0.0\nscaling1: 1.0\nscaling2: 0.75\nscaling3: 0.0\ntimelineCount: 4\ntimeline0: 0.0\ntimeline1: 0.2\ntimeline2: 0.8\ntimeline3: 1.0\n- Options - \nattached: false\ncontinuous: false\naligned: false\nadditive: true\nbehind: false\npremultipliedAlpha: false\n- Image Path -\nstars.png\n";

    public static String buildConfig(int color) {

        // The masks pull out the channels, so 0xFF8000 gives red 255, green 128 and blue 0.
        // Masking before shifting keeps the sign bit of a negative ARGB int out of red.
        int redC = ((color & 0x00FF0000) >> 16);
        int greenC = ((color & 0x0000FF00) >> 8);
        int blueC = (color & 0x000000FF);


        // Each channel is rounded to 8 places half up. For example, 0xFF8000 gives
        // red 1.0, green 0.50196078 and blue 0.0.
        double red   = new BigDecimal((redC / 255.0)).setScale(8,RoundingMode.HALF_UP).doubleValue();
        double green = new BigDecimal((greenC / 255.0)).setScale(8,RoundingMode.HALF_UP).doubleValue();
        double blue  = new BigDecimal((blueC / 255.0)).setScale(8,RoundingMode.HALF_UP).doubleValue();

        // The doubles are turned into text with Double.toString, so 1.0 prints as "1.0". The
        // smallest non-zero channel, 1/255 rounded to 0.00392157, still prints in plain notation,
        // because scientific notation only starts below 10^-3.
        return startTemplate+
                "colors0: "+red+"\n"+
                "colors1: "+green+"\n"+
                "colors2: "+blue+"\n"+
                endTemplate;
    }

}
