package in.norvodor.trafficsahayakapp;

public abstract class ActivityComponent implements
        h.b.b.b.b, h.b.b.c.d.a.a_2, h.b.b.c.d.b.d, dagger.hilt.internal.GeneratedComponent {
}
