/*
 * Empty open subclass of ExtensionBase that adds no state or behavior.
 */
package unnamed

internal open class BaseExtension : ExtensionBase()
