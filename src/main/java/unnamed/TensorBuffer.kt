package unnamed

/** Represents the content of the data, and the data format as well. */
class TensorBuffer(var shape: IntArray) {

    /** Returns a flat array of the data. */
    var singularData: FloatArray
        private set

    /** Returns the size of the flattened data. */
    var flatSize: Int = 0
        private set


    /** Returns the number of dimensions for the tensor. */
    val rank: Int
        get() = shape.size

    /** Returns the size of a specific dimension. */
    fun getDim(i: Int): Int {
        return shape[i]
    }

    /**
     * Keeps the first min(old, new) values and zero-fills the rest, so reshaping [2, 3] to [4]
     * keeps 4 of the 6 values.
     */
    fun reshape(shape: IntArray) {
        this.shape = shape
        val flatSize = computeSize(shape)
        val syncData = FloatArray(flatSize)
        System.arraycopy(singularData, 0, syncData, 0, Math.min(this.flatSize, flatSize))
        singularData = syncData
        this.flatSize = flatSize
    }

    companion object {
        private fun computeSize(shape: IntArray): Int {
            return product(shape)
        }

        /**
         * Shape is a sequence of non-negative integers. If any of these integers is zero, the reduction
         * product is zero.
         */
        private fun product(shape: IntArray): Int {
            // A zero dimension is allowed and gives size 0; only a rank-0 shape is rejected.
            if (shape.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            var ret = shape[0]
            for (i in 1..shape.lastIndex) {
                ret *= shape[i]
            }
            return ret
        }
    }

    init {
        // Shape [2, 3] gives 6 zero-filled floats.
        flatSize = computeSize(shape)
        singularData = FloatArray(flatSize)
    }
}
