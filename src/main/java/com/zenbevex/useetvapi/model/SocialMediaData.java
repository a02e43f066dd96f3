package com.zenbevex.useetvapi.model;

/**
 * The "result" of a social-media login (SocialMediaResponse). No field of it is read anywhere.
 */
public class SocialMediaData {
}
