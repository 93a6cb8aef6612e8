// Stand-in for the LED box's screen encoder: a baseline H.264 stream (SPS, PPS, I_PCM IDR frames) of a moving bar, for the monitor stream.
package standin;

import java.io.ByteArrayOutputStream;

final class H264 {
    private final int mbw, mbh;

    H264(int width, int height) { mbw = (width + 15) / 16; mbh = (height + 15) / 16; }

    /** Codec config: SPS then PPS, each behind a 00 00 00 01 start code. */
    byte[] config() {
        byte[] sps = new Bits().u(8, 0x67).u(8, 66).u(8, 0xC0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(mbw - 1).ue(mbh - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).trail();
        byte[] pps = new Bits().u(8, 0x68).ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0).trail();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        nal(o, sps);
        nal(o, pps);
        return o.toByteArray();
    }

    /** One IDR frame of I_PCM macroblocks: a bright bar that moves with n; all black when the screen is off. */
    byte[] frame(int n, boolean on) {
        Bits b = new Bits().u(8, 0x65).ue(0).ue(7).ue(0).u(4, 0).ue(n & 1).u(1, 0).u(1, 0).se(0).ue(1);
        int w = mbw * 16, bar = (n * 8) % w;
        for (int my = 0; my < mbh; my++)
            for (int mx = 0; mx < mbw; mx++) {
                b.ue(25).align();
                for (int y = 0; y < 16; y++)
                    for (int x = 0; x < 16; x++) b.u(8, on && Math.abs(mx * 16 + x - bar) < 8 ? 235 : on ? 60 + my * 20 % 120 : 16);
                for (int i = 0; i < 128; i++) b.u(8, 128);
            }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        nal(o, b.trail());
        return o.toByteArray();
    }

    /** Start code, then the RBSP with emulation-prevention bytes. */
    private static void nal(ByteArrayOutputStream o, byte[] rbsp) {
        o.writeBytes(new byte[]{0, 0, 0, 1});
        int zeros = 0;
        for (byte x : rbsp) {
            int v = x & 255;
            if (zeros >= 2 && v <= 3) { o.write(3); zeros = 0; }
            o.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
    }

    private static final class Bits {
        final ByteArrayOutputStream o = new ByteArrayOutputStream();
        int cur, n;

        Bits u(int bits, long v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = cur << 1 | (int) (v >> i & 1);
                if (++n == 8) { o.write(cur); cur = n = 0; }
            }
            return this;
        }

        Bits ue(int v) { int len = 32 - Integer.numberOfLeadingZeros(v + 1); return u(len - 1, 0).u(len, v + 1); }

        Bits se(int v) { return ue(v <= 0 ? -2 * v : 2 * v - 1); }

        Bits align() { while (n != 0) u(1, 0); return this; }

        byte[] trail() { u(1, 1); return align().o.toByteArray(); }
    }
}
