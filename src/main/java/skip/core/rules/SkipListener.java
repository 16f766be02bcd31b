/*
 * Declares no methods; it is only the type of another SkipHandler.process parameter.
 */
package skip.core.rules;

public interface SkipListener {
}
