/*
 * Stand-in for the Klarna In-App SDK (not served), its configuration manager. The real SDK
 * downloads its configuration from Klarna and ships a default copy; nothing is downloaded here, so
 * the configuration is that default's card scanning texts (English).
 */
package unnamed;

import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigurationManager {

    private static ConfigurationManager instance;

    private final Config config = new Config();

    private ConfigurationManager() {
    }

    /**
     * The SDK's one configuration manager.
     */
    public static synchronized ConfigurationManager getInstance(SdkComponent component) {
        if (instance == null) {
            instance = new ConfigurationManager();
        }
        return instance;
    }

    /**
     * The configuration in force.
     */
    public Config getConfig() {
        return config;
    }

    public static final class Config {

        private final Map<String, TextItem> texts = new HashMap<>();

        Config() {
            text("paymentView.card.instructions.hold", "Hold your card inside the frame");
            text("paymentView.card.instructions.scanning", "Scanning your card");
            text("paymentView.card.instructions.success", "{cardType} scanned", "\\{cardType\\}");
            text("paymentView.card.access.title", "Camera access needed");
            text("paymentView.card.access.description", "Allow camera access in the settings to scan your card.");
            text("paymentView.card.access.action", "OK");
        }

        private void text(String key, String english, String... placeholders) {
            ArrayList<String> list = new ArrayList<>();
            Collections.addAll(list, placeholders);
            texts.put(key, new TextItem(Collections.singletonMap("en", english), list));
        }

        /**
         * Null for a key the configuration has no text for.
         */
        public TextItem readTextObject(String key) {
            return texts.get(key);
        }
    }
}
