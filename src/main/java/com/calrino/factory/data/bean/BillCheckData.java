/*
 * Empty bean class with no fields or methods.
 */
package com.calrino.factory.data.bean;

public class BillCheckData {
}
