/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.ixdevia.personal.engine.data.model.request;

public class HonorGson {
}
