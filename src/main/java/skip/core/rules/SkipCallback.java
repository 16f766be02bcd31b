/*
 * Declares no methods; it is only the type of a SkipHandler.process parameter.
 */
package skip.core.rules;

public interface SkipCallback {
}
