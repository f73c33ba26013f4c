/*
 * Validates bank account and routing number input, returning the resource id of an error message
 * or null when the input passes. Routing numbers are checked for presence, then a length of 9,
 * then a weighted checksum. The confirm check defers to the account check, so a mismatch is
 * reported only for an otherwise valid account.
 */
package unnamed

object AccountValidator {
    fun validateConfirm(accountInput: String, accountConfirmInput: String): Int? {
        return when {
            // An empty or overlong account yields null here, since validateAccount already reports
            // that error.
            validateAccount(accountInput) == null && accountInput != accountConfirmInput ->
                R.string.stripe_validation_account_confirm_mismatch
            else -> null
        }
    }

    fun validateAccount(input: String): Int? {
        return when {
            // Maximum is 17 digits
            input.isEmpty() -> R.string.stripe_validation_account_required
            // Only length is checked here, not whether the characters are digits.
            input.length > 17 -> R.string.stripe_validation_account_too_long
            else -> null
        }
    }

    fun validateRouting(input: String): Int? {
        return when {
            input.isEmpty() -> R.string.stripe_validation_routing_required
            input.length != 9 -> R.string.stripe_validation_routing_too_short
            // The checksum is reached only for 9-character input.
            !isValidRoutingChecksum(input) -> R.string.stripe_validation_no_us_routing
            else -> null
        }
    }

    fun isValidRoutingChecksum(s: String): Boolean {
        // Weights 3, 7, 1 repeating over the digit positions
        val checkNumber = { i: Int ->
            when (i % 3) {
                0 -> 3
                1 -> 7
                else -> 1
            }
        }

        // Non-digit characters or any length but 9 make the checksum false.
        fun isDigit(s: String): Boolean = s.matches(Regex("^\\d{9}$"))

        if (isDigit(s)) {
            // For example, 011000015 with weights 3,7,1,3,7,1,3,7,1 sums to 0+7+1+0+0+0+0+7+5 =
            // 20, and 20 % 10 == 0, so it is valid.
            val checksum = s.mapIndexed { i, c -> c.digitToInt(10) * checkNumber(i) }
                .sum()

            return (checksum % 10) == 0
        }

        return false
    }
}
