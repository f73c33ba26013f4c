/*
 * Packs text into a 6-bit form, four characters to three bytes, and writes the bytes as codewords
 * into a shared ScanState. transform maps each character to a 6-bit value and flushes each full
 * group of four. It stops early when the look-ahead test on the rest of the message returns
 * something other than 4. The unfinished group plus a terminator value of 31 then goes to
 * encodeRun, which writes it or rewinds pos.
 */
package unnamed;

final class CharPackEncoder implements Transformer {
    public CharPackEncoder() {
    }

    /**
     * Characters ' ' to '?' keep their codes 32 to 63, and '@' to '^' map to 0 to 30, so 'A'
     * becomes 1; any other character goes to CodecUtils.illegalCharacter.
     */
    public static void appendEncodedChar(char c, StringBuilder sb) {
        if (c >= ' ' && c <= '?') {
            sb.append(c);
        } else if (c >= '@' && c <= '^') {
            sb.append((char) (c - '@'));
        } else {
            CodecUtils.illegalCharacter(c);
        }
    }

    // Packs up to four 6-bit values into up to three bytes.
    private static String encodeGroup(CharSequence charSequence) {
        int length = charSequence.length();
        if (length != 0) {
            // Values fill 6-bit slots from the top, with missing ones as 0: the values 1, 2, 3, 4
            // give 270532, which is the bytes 4, 32, 196. A group of n values yields min(n,3)
            // bytes.
            int packed = (charSequence.charAt(0) << 18) + ((length >= 2 ? charSequence.charAt(1) : (char) 0) << 12) + ((length >= 3 ? charSequence.charAt(2) : (char) 0) << 6) + (length >= 4 ? charSequence.charAt(3) : (char) 0);
            char c = (char) ((packed >> 16) & 255);
            char c2 = (char) ((packed >> 8) & 255);
            char c3 = (char) (packed & 255);
            StringBuilder sb = new StringBuilder(3);
            sb.append(c);
            if (length >= 2) {
                sb.append(c2);
            }
            if (length >= 3) {
                sb.append(c3);
            }
            return sb.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }

    public static void encodeRun(ScanState scanState, CharSequence charSequence) {
        try {
            int length = charSequence.length();
            if (length == 0) {
                return;
            }
            if (length == 1) {
                scanState.updateSymbolInfo();
                int available = scanState.getSymbolInfo().getDataCapacity() - scanState.getCodewordCount();
                int remaining = scanState.getRemainingCharacters();
                if (remaining > available) {
                    scanState.updateSymbolInfo(scanState.getCodewordCount() + 1);
                    available = scanState.getSymbolInfo().getDataCapacity() - scanState.getCodewordCount();
                }
                // A lone terminator is dropped, with nothing written, when the remaining
                // characters fit in at most two free codewords.
                if (remaining <= available && available <= 2) {
                    return;
                }
            }
            if (length <= 4) {
                int restChars = length - 1;
                String encoded = encodeGroup(charSequence);
                // When the message is finished and at most two characters remain, those characters
                // are handed back, unless three codewords are still free after reserving space for
                // them.
                boolean restInAscii = !scanState.hasMoreCharacters() && restChars <= 2;
                if (restChars <= 2) {
                    scanState.updateSymbolInfo(scanState.getCodewordCount() + restChars);
                    if (scanState.getSymbolInfo().getDataCapacity() - scanState.getCodewordCount() >= 3) {
                        scanState.updateSymbolInfo(scanState.getCodewordCount() + encoded.length());
                        restInAscii = false;
                    }
                }
                if (restInAscii) {
                    scanState.resetSymbolInfo();
                    // Moving pos back by restChars makes the next read start again at the
                    // characters that were not packed.
                    scanState.pos -= restChars;
                } else {
                    scanState.writeCodewords(encoded);
                }
                return;
            }
            throw new IllegalStateException("Count must not exceed 4");
        } finally {
            scanState.signalEncoderChange(0);
        }
    }

    @Override
    public void transform(ScanState scanState) {
        StringBuilder sb = new StringBuilder();
        while (scanState.hasMoreCharacters()) {
            appendEncodedChar(scanState.getCurrentChar(), sb);
            scanState.pos++;
            if (sb.length() >= 4) {
                scanState.writeCodewords(encodeGroup(sb));
                sb.delete(0, 4);
                if (CodecUtils.lookAheadTest(scanState.getMessage(), scanState.pos, getGroupSize()) != getGroupSize()) {
                    scanState.signalEncoderChange(0);
                    break;
                }
            }
        }
        // After a break sb is empty, so encodeRun receives only the terminator.
        encodeRun(scanState, sb.append((char) 31));
    }

    public int getGroupSize() {
        return 4;
    }
}
