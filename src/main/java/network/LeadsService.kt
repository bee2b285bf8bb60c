package network

import com.fensaro.hearwho.model.pojo.CalibrationResponse
import com.fensaro.hearwho.model.pojo.DinTestPost
import com.fensaro.hearwho.model.pojo.DinTestResponse
import com.fensaro.hearwho.model.pojo.OffsetsModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's calls, made through Retrofit.
 */
interface LeadsService {

    /** Uploads finished tests; the server answers with the records it stored, code "ok" on success. */
    @POST("tests")
    fun postTests(@Body body: DinTestPost): Single<DinTestResponse>

    /** Asks for the calibration offsets of the device the model describes. */
    @POST("calibration")
    fun getCalibration(@Body device: OffsetsModel): Single<CalibrationResponse>
}
