// Stand-in for FBReader's fraction type (org.geometerplus.zlibrary.core.util.RationalNumber): a book's reading progress.
package org.geometerplus.zlibrary.core.util;

import java.io.Serializable;

public class RationalNumber implements Serializable {
    public final long Numerator;
    public final long Denominator;

    public RationalNumber(long numerator, long denominator) {
        this.Numerator = numerator;
        this.Denominator = denominator;
    }

    public float toFloat() {
        return 1.0f * Numerator / Denominator;
    }
}
