/*
 * Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow), written for this project.
 * The holder that the committed *_Table adapters take in their constructor; FlowManager passes its one instance.
 */
package com.raizlabs.android.dbflow.config;

/**
 * Marker passed to every table adapter FlowManager creates.
 */
public class DatabaseHolder {
}
