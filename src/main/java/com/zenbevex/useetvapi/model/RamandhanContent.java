package com.zenbevex.useetvapi.model;

/**
 * An entry of the Ramadhan menu list (RamadhanResponse). No field of it is read anywhere.
 */
public class RamandhanContent {
}
