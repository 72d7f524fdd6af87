package in.norvodor.trafficsahayakapp;

public abstract class ReceiverComponent implements
        h.b.b.c.d.b.b_2, h.b.b.c.d.h_2.a, dagger.hilt.internal.GeneratedComponent,
        AppInitializer,
        in.norvodor.trafficsahayakapp.services.VideoRecordWidgetComponent {
}
