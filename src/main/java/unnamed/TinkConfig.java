/*
 * Registers MAC and AEAD key managers when the class loads, and exposes the AEAD key manager's key
 * type plus one default template under three names.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class TinkConfig {
   public static final String CONFIG_NAME = (new AeadKeyManager()).getKeyType();
   public static final ConfigTemplate DEFAULT_TEMPLATE;
   public static final ConfigTemplate DEFAULT_TEMPLATE_ALIAS;
   public static final ConfigTemplate CONFIG_TEMPLATE;

   static {
      DEFAULT_TEMPLATE = ConfigTemplate.getDefault();
      DEFAULT_TEMPLATE_ALIAS = DEFAULT_TEMPLATE;
      CONFIG_TEMPLATE = DEFAULT_TEMPLATE_ALIAS;

      // A checked GeneralSecurityException is wrapped in ExceptionInInitializerError, so a failed
      // registration makes loading the class itself fail.
      try {
         initialize();
      } catch (GeneralSecurityException e) {
         throw new ExceptionInInitializerError(e);
      }
   }

   private TinkConfig() {
   }

   public static void initialize() throws GeneralSecurityException {
      registerConfigs();
   }

   public static void registerConfigs() throws GeneralSecurityException {
      MacConfigRegistry.register();
      AeadKeyManager.register(true);
      // The legacy AEAD key manager is registered only when FipsPolicy is not restricted.
      if (!FipsPolicy.isRestricted()) {
         LegacyAeadKeyManager.register(true);
      }

   }
}
