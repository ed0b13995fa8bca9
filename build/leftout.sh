#!/bin/bash
# Prints the <leftout> list for pom.xml: the Java files of src/main/java that do not compile with
# the rest (found by dropping failing files until javac passes), folded into folders where a whole
# folder is out; Kotlin files stay as pom.xml has them. Run `mvn -q generate-sources` first.
# BUILD_DIR=/tmp/x uses the build folder of `mvn -Dbuild.dir=/tmp/x`.
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-target}
[ -f $B/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=$B/cp.txt -Dbuild.dir=$B
w=$B/leftout; rm -rf $w; mkdir -p $w
find src/main/java -name '*.java' | sort > $w/in.list
while true; do
    rm -rf $w/classes && mkdir $w/classes
    (cat $w/in.list; find stubs $B/generated-sources/r -name '*.java') > $w/all.list
    javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -d $w/classes \
        -cp "$B/classes:$(cat $B/cp.txt)" @$w/all.list 2> $w/log
    grep -E '^src/main/java/.*\.java:[0-9]+: error' $w/log | sed -E 's/:[0-9]+: error.*//' | sort -u > $w/bad.list
    [ -s $w/bad.list ] || break
    comm -23 $w/in.list $w/bad.list > $w/next.list && mv $w/next.list $w/in.list
done
python3 - "$w/in.list" <<'PY'
import os, re, sys
inc = {l.strip()[len('src/main/java/'):] for l in open(sys.argv[1]) if l.strip()}
pom = open('pom.xml').read()
old = re.search(r'<leftout>(.*?)</leftout>', pom, re.S).group(1).split()
kt_in = lambda f: not any(f == p.rstrip('/') or f.startswith(p.rstrip('/') + '/') for p in old)
files = [os.path.relpath(os.path.join(r, f), 'src/main/java') for r, _, fs in os.walk('src/main/java') for f in fs]
out_ = {f for f in files if f not in inc and not (f.endswith('.kt') and kt_in(f))}
folded = []
for d in sorted({os.path.dirname(f) for f in files if os.path.dirname(f)}, key=lambda d: d.count('/')):
    if any(d.startswith(c + '/') for c in folded):
        continue
    below = [f for f in files if f.startswith(d + '/')]
    if all(f in out_ for f in below):
        folded.append(d)
rest = [f for f in out_ if not any(f.startswith(c + '/') for c in folded)]
for p in sorted([c + '/' for c in folded] + rest):
    print('      ' + p)
PY
