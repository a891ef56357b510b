package belrorix;

import com.google.zxing.pdf417.PDF417Common;

public abstract class RunLengthTables {
	public static final float[][] runWeights;
	static {
		runWeights = new float[2787][8];
		// each pattern is split into 8 runs of equal bits, read from the low bit up
		for (int j = 0 ; j < 2787 ; j++) {
			int v = PDF417Common.SYMBOL_TABLE[j];
			int c = v & 1;
			for (int i = 0 ; i < 8 ; i++) {
				float d = 0;
				while ((v & 0x01) == (c)) {
					d++;
					v >>= 1;
				}
				// The next run starts at the first differing bit.
				c = v & 1;
				// Slots are filled backwards, so the lowest-bit run ends up in slot 7.
				runWeights[j][7 - i] = d/17;
			}
		}
	}
}
