/*
 * Returns a long-packed size with both dimensions DpUnits.toDp(48), whatever pageSize is.
 */
package unnamed;

public abstract class DefaultSizes {
    public static long getDefaultSize(PageSize pageSize) {
        float extraLargePadding = 48;
        return DpSizeFactory.create(DpUnits.toDp(extraLargePadding), DpUnits.toDp(extraLargePadding));
    }
}
