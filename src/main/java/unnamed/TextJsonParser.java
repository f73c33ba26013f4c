/*
 * Reads a text animator JSON object into TextAnimatorData. The top-level parser sends its two
 * known keys to the range selector and text style parsers. Each of the three methods reads one
 * object from the shared JsonReader with the same loop: selectName against its Options list, one
 * case per known key, and a default branch for any other name. Animated values go to
 * AnimatedValueParser, and the AnimationDocument passed as logger receives warnings.
 */
package unnamed;

import com.airbnb.lottie.model.content.TextRangeUnits;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.util.Collections;

/**
 * Stateless; the private constructor leaves only the static parsers and their key lists.
 */
public class TextJsonParser {

    private TextJsonParser() {
    }

    // s：范围选择器，a：文本样式
    public static final JsonReader.Options TOP_LEVEL_KEYS = JsonReader.Options.of("s", "a");

    /**
     * Either part stays null when its key is absent; keys match by position in TOP_LEVEL_KEYS, so
     * reordering that list changes which parser each key reaches.
     */
    public static TextAnimatorData parseTextData(JsonReader jsonReader, AnimationDocument logger) throws EOFException {
        TextStyleData textStyle = null;
        TextRangeSelectorData rangeSelector = null;

        jsonReader.c();
        while (jsonReader.o()) {
            // selectName returns the name's index in TOP_LEVEL_KEYS, or -1 for any other name,
            // which lands in default.
            switch (jsonReader.selectName(TOP_LEVEL_KEYS)) {
                case 0 -> rangeSelector = parseRangeSelector(jsonReader, logger);
                case 1 -> textStyle = parseTextStyle(jsonReader, logger);
                default -> {
                    jsonReader.Q();
                    jsonReader.R();
                }
            }
        }
        jsonReader.e();

        return new TextAnimatorData(textStyle, rangeSelector);
    }

    // s：起点，e：终点，o：偏移，r：范围单位
    public static final JsonReader.Options RANGE_KEYS = JsonReader.Options.of("s", "e", "o", "r");

    /**
     * A repeated key overwrites the earlier value, since each case only reassigns its variable.
     */
    public static TextRangeSelectorData parseRangeSelector(JsonReader jsonReader, AnimationDocument logger) throws EOFException {
        AnimatedIntValue start = null;
        AnimatedIntValue end = null;
        AnimatedIntValue offset = null;
        TextRangeUnits textRangeUnits = null;

        jsonReader.c();
        while (jsonReader.o()) {
            switch (jsonReader.selectName(RANGE_KEYS)) {
                case 0 -> start = AnimatedValueParser.parseInteger(jsonReader, logger);
                case 1 -> end = AnimatedValueParser.parseInteger(jsonReader, logger);
                case 2 -> offset = AnimatedValueParser.parseInteger(jsonReader, logger);
                case 3 -> {
                    // Example: r = 1 gives PERCENT, r = 2 gives INDEX, and any other number such
                    // as 3 logs a warning and falls back to INDEX; if r is absent the units stay
                    // null.
                    int i = jsonReader.s();
                    if (i == 1 || i == 2) {
                        // 1表示基于百分比的范围，而2表示字母索引。
                        textRangeUnits = i == 1 ? TextRangeUnits.PERCENT : TextRangeUnits.INDEX;
                    } else {
                        logger.addWarning("Unsupported text range units: " + i);
                        textRangeUnits = TextRangeUnits.INDEX; // Default to "Index"
                    }
                }
                default -> {
                    jsonReader.Q();
                    jsonReader.R();
                }
            }
        }
        jsonReader.e();

        // 只有终点时，起点默认为 0
        if (start == null && end != null) {
            start = new AnimatedIntValue(Collections.singletonList(new AnimationKeyframe<>(0)));
        }

        return new TextRangeSelectorData(start, end, offset, textRangeUnits);
    }

    // fc：填充颜色，sc：描边颜色，sw：描边宽度，t：字符间距，o：不透明度
    public static final JsonReader.Options STYLE_KEYS = JsonReader.Options.of("fc", "sc", "sw", "t", "o");

    // 解析文本样式数据
    public static TextStyleData parseTextStyle(JsonReader jsonReader, AnimationDocument logger) throws EOFException {
        // Each of the five values stays null when its key is absent; colors, floats and the
        // integer opacity each go to the matching AnimatedValueParser method.
        AnimatedColorValue fillColor = null;
        AnimatedColorValue strokeColor = null;
        AnimatedFloatValue strokeWidth = null;
        AnimatedFloatValue tracking = null;
        AnimatedIntValue opacity = null;

        jsonReader.c();
        while (jsonReader.o()) {
            switch (jsonReader.selectName(STYLE_KEYS)) {
                case 0 -> fillColor = AnimatedValueParser.parseColor(jsonReader, logger);
                case 1 -> strokeColor = AnimatedValueParser.parseColor(jsonReader, logger);
                case 2 -> strokeWidth = AnimatedValueParser.parseFloat(jsonReader, logger);
                case 3 -> tracking = AnimatedValueParser.parseFloat(jsonReader, logger);
                case 4 -> opacity = AnimatedValueParser.parseInteger(jsonReader, logger);
                default -> {
                    jsonReader.Q();
                    jsonReader.R();
                }
            }
        }
        jsonReader.e();

        return new TextStyleData(fillColor, strokeColor, strokeWidth, tracking, opacity);
    }
}
