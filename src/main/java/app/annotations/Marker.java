/*
 * Declares an annotation with no members and Java's default class-file retention.
 */
package app.annotations;

public @interface Marker {
}
