/*
 * Stand-in for the WMA (JSR 120) Message interface, which no registry here serves.
 * Only what SmsSender uses is declared.
 */
package javax.wireless.messaging;

public interface Message {
}
