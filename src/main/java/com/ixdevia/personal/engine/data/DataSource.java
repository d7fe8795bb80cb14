/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.ixdevia.personal.engine.data;

public interface DataSource {
}
