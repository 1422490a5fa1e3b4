/*
 * Serializable holder for one message string; ArrayBean extends it.
 */
package com.ixvafen.waimai.beans;

import java.io.Serializable;

public class ErrorBean implements Serializable
{
    public String message;
}
