/*
 * Builds a Component from a required ComponentSpec. setComponent rejects null, and build checks
 * that a spec was set before wrapping it.
 */
package unnamed;

public final class ComponentBuilder {
  public ComponentSpec component;

  public ComponentBuilder(ComponentBuilderAccess access) {
    this();
  }

  private ComponentBuilder() {
  }

  public ComponentBuilder setComponent(ComponentSpec component) {
    this.component = (ComponentSpec) Checks.checkNotNull(component);
    return this;
  }

  public Component build() {
    Checks.checkSet(component, ComponentSpec.class);
    return new ComponentImpl(component, null);
  }
}
