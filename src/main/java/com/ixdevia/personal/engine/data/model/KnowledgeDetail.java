/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.ixdevia.personal.engine.data.model;

public class KnowledgeDetail {
}
