package com.zenbevex.useetvapi.model;

/**
 * An item of the Ramadhan menu. No field of it is read anywhere.
 */
public class RamadhanItem {
}
