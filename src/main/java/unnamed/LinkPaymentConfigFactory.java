/*
 * Supplies a LinkPaymentLauncher.Configuration on demand. get() reads the current Args from the
 * injected provider and passes them to LinkConfigModule to build the configuration, which goes
 * through ProvidesChecks.checkNotNull before being returned. provideConfig is static, so the same
 * build step can be used without an instance.
 */
package unnamed;

import com.stripe.android.link.LinkActivityContract;
import com.stripe.android.link.LinkPaymentLauncher;

public final class LinkPaymentConfigFactory implements TypedCallback<LinkPaymentLauncher.Configuration> {
    public final Provider2<LinkActivityContract.Args> argsProvider;

    public LinkPaymentConfigFactory(Provider2<LinkActivityContract.Args> argsProvider) {
        this.argsProvider = argsProvider;
    }

    @Override
    public LinkPaymentLauncher.Configuration get() {
        return provideConfig(argsProvider.get());
    }

    public static LinkPaymentConfigFactory create(Provider2 argsProvider) {
        return new LinkPaymentConfigFactory(argsProvider);
    }

    public static LinkPaymentLauncher.Configuration provideConfig(LinkActivityContract.Args args) {
        return (LinkPaymentLauncher.Configuration) ProvidesChecks.checkNotNull(LinkConfigModule.Companion.provideConfiguration(args));
    }
}
