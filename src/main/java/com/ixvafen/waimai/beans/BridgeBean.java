/*
 * Empty class with no fields or methods of its own.
 */
package com.ixvafen.waimai.beans;

public class BridgeBean
{
}
