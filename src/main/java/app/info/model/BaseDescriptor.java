/*
 * Declares an abstract subtype of f_2 with no members of its own.
 */
package app.info.model;

import t8.f_2;

public abstract class BaseDescriptor extends f_2 {

}
