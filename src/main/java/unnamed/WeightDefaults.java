package unnamed;

public abstract class WeightDefaults {
    // Applies the default "fill" value when bit 1 of the mask is set.
    public static ModifierChain weight(WeightScope scope, ModifierChain modifier, float weight,
            boolean fill, int mask, Object superCall) {
        // superCall must be null; any other value throws.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: weight");
        }
        // Bit value 2 in mask forces fill to true. Other bits are ignored, and weight passes
        // through unchanged.
        return scope.weight(modifier, weight, (mask & 2) != 0 ? true : fill);
    }
}
