package com.pelridor.xchat_core.result;

/**
 * The reply of joining a finger guess (mora); the caller only reads whether it succeeded.
 */
public class MoraResult {
}
