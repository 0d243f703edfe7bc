/*
 * Three states with no fields or methods; callers switch on them.
 */
package kd.fi.ai.enums;

/**
 * Scanner state while splitting a text with {variable} parts: plain text, inside a variable,
 * or an escaped brace.
 */
public enum Token {
    Text,
    Variable,
    Escape
}
