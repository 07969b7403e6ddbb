/*
 * Reply type for the service path, whose data is one ServiceData.
 */
package com.talvodex.kefu.entity;

public class ServiceList extends Reply<ServiceData> {
}
