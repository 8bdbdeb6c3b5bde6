/* Stand-in for a library-internal request type (privacy sandbox) the copied kind 13 of SuspendTask names. */
package app.service

open class ServiceRequest
