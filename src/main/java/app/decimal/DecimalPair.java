package app.decimal;

import java.math.BigDecimal;

/**
 * <p>
 * Holds a pair of decimal numbers.
 */
public final class DecimalPair {
    private BigDecimal first;
    private BigDecimal second;

    /**
     * Constructs a number pair holding two decimal values.
     *
     * @param f
     *      String representation of first number
     * @param s
     *      String representation of second number
     */
    public DecimalPair(String f, String s) {
        // Throws NumberFormatException on malformed text. The scale is kept, so "1.50" and "1.5"
        // give values that equals() tells apart.
        first = new BigDecimal(f);
        second = new BigDecimal(s);
    }

    /**
     * Gets the first value of the number pair.
     *
     * @return
     *      First value in pair
     */
    public final BigDecimal getFirst() {
        // BigDecimal is immutable, so callers cannot alter the pair through the returned value.
        return first;
    }

    /**
     * Gets the second value of the number pair.
     *
     * @return
     *      Second value in pair
     */
    public final BigDecimal getSecond() {
        return second;
    }
}
