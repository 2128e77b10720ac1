/*
 * Stand-in for the Play billing library's Kotlin extensions and the types that only Kotlin names
 * (no registry serves the library; billing is a service that is not rebuilt). ProductDetails and
 * BillingResult are the classes that the app's Java code names b2.j_2 and b2.i_2.
 */
package com.android.billingclient.api

typealias ProductDetails = b2.j_2

typealias BillingResult = b2.i_2

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    queryPurchases(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledge(params)
