/*
 * Empty class with no fields or methods; it only supplies a type.
 */
package com.belrebex.player.entity.file;

public class BaseFile {
}
