package unnamed;

import com.nimbusds.jose.Header;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEHeader;


import java.util.Collections;
import java.util.Set;

/**
 * JWE critical headers (crit) checker.
 */
public class CriticalHeaderChecker {


        /**
         * The supported critical JWE header parameters.
         */
        public Set supportedCriticalParams = Collections.emptySet();

        /**
         * Validates the specified JWE header critical parameters.
         *
         * @param header The JWE header to validate.
         *
         * @throws JOSEException If an unsupported critical (crit) header
         *                       parameter was found.
         */
        public void validate(final JWEHeader header)
                throws JOSEException {

                if (! isSupported(header)) {
                        throw new JOSEException("Unsupported critical header parameter(s)");
                }
        }


        /**
         * Gets the supported critical JWE header parameters.
         *
         * @return The critical header parameters.
         */
        public Set getSupportedCriticalParams() {

                return Collections.unmodifiableSet(supportedCriticalParams);
        }


        /**
         * Returns the built-in critical JWE header parameters.
         *
         * @return The built-in critical header parameters.
         */
        public Set getBuiltInCriticalParams() {
                return Collections.singleton("");
        }


        /**
         * Checks if the specified JWE header is supported by this critical
         * checker. Returns {@code true} if the header doesn't have a critical
         * (crit) parameter, or if all its parameters are supported either
         * built in or by {@link #getSupportedCriticalParams()}.
         *
         * @param header The header to check. Must not be {@code null}.
         *
         * @return {@code true} If the header is supported by this critical
         *         checker, {@code false} if not.
         */
        public boolean isSupported(final Header header) {
                if (header.getCriticalParams() == null) {
                        return true;
                }
                for (String param: header.getCriticalParams()) {
                        if (getBuiltInCriticalParams().contains(param) ||
                                        getSupportedCriticalParams().contains(param)) {
                                continue;
                        }
                        return false;
                }
                return true;
        }


        /**
         * Sets the supported critical JWE header parameters.
         *
         * @param crit The critical header parameters, {@code null} if not
         *             specified.
         */
        public void setSupportedCriticalParams(final Set crit) {
                if (crit == null) {
                        this.supportedCriticalParams = Collections.emptySet();
                } else {
                        this.supportedCriticalParams = crit;
                }
        }

}
