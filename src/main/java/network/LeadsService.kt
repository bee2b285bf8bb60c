package network

/**
 * The server's calls, made through Retrofit.
 */
interface LeadsService
