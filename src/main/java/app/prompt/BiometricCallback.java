package app.prompt;

/**
 * What a PromptListener reports the prompt's outcome to. No implementation or call of it is in the
 * app, so it carries no methods yet.
 */
public interface BiometricCallback {
}
