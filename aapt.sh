# Run by Maven: unpacks the AARs it copied to target/aar and has Debian's aapt make R and target/app.ap_.
set -e
cd target
mkdir -p classes gen
res= pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir "$d" && (cd "$d" && jar xf "../$(basename "$a")")
  [ ! -f "$d/classes.jar" ] || (cd classes && jar xf "../$d/classes.jar")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ --extra-packages "${pkgs#:}"
